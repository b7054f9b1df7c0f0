/*
 * Logs the REST requests of the SDK; its level is set by Universal.settings().apiInterceptor().
 */
package com.lanmezo.universal.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps OkHttp's logging interceptor and keeps its own copy of the level. A new instance logs
 * nothing until setLevel is called.
 */
public class HttpLoggingInterceptor implements Interceptor {

  public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
  }

  private final okhttp3.logging.HttpLoggingInterceptor delegate = new okhttp3.logging.HttpLoggingInterceptor();
  private volatile Level level = Level.NONE;

  public Level getLevel() {
    return level;
  }

  public HttpLoggingInterceptor setLevel(Level level) {
    this.level = level;
    // Maps each level by its constant name onto OkHttp's level of the same name, for example BODY
    // to BODY.
    delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    return this;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return delegate.intercept(chain);
  }
}
