/*
 * The platform that a session talks to. Each one has the base URL of its REST API (the system
 * property lanmezo.api.url.<name> or lanmezo.api.url overrides it) and the platform number given
 * to the engine.
 */
package com.lanmezo.universal.api;

import java.util.Locale;

public enum Environment {
  PROD("https://www.lanmezo.com/", 0),
  PPR("https://ppr.lanmezo.com/", 1);

  private final String defaultUrl;
  private final int platform;

  Environment(String defaultUrl, int platform) {
    this.defaultUrl = defaultUrl;
    this.platform = platform;
  }

  /** The environment named name (any case); PROD when the name is unknown or null. */
  public static Environment with(String name) {
    if (name != null) {
      for (Environment environment : values()) {
        if (environment.name().equalsIgnoreCase(name.trim())) return environment;
      }
    }
    return PROD;
  }

  public String url() {
    String url = System.getProperty("lanmezo.api.url." + name().toLowerCase(Locale.US), System.getProperty("lanmezo.api.url", defaultUrl));
    return url.endsWith("/") ? url : url + "/";
  }

  public int getEnvironmentPlatform() {
    return platform;
  }
}
