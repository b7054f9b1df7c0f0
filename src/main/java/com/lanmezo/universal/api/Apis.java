/*
 * Builds the Retrofit services of the REST API, one per service class and environment, on one
 * OkHttp client with the logging interceptor. Bodies are JSON (Moshi); String answers are kept as
 * text.
 */
package com.lanmezo.universal.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Hands out Retrofit service proxies, cached in SERVICES under the service class name joined to
 * the environment's base URL, so each pair is built once. All services share one OkHttp client,
 * built on first use, that carries the LOGGING interceptor. Its level can be changed later through
 * loggingInterceptor. get is synchronized because it reads and fills both the plain HashMap and
 * the client field.
 */
public final class Apis {

  private static final HttpLoggingInterceptor LOGGING = new HttpLoggingInterceptor();
  private static final Map<String, Object> SERVICES = new HashMap<>();
  private static OkHttpClient client;

  private Apis() {}

  public static HttpLoggingInterceptor loggingInterceptor() {
    return LOGGING;
  }

  @SuppressWarnings("unchecked")
  public static synchronized <T> T get(Class<T> service, Environment environment) {
    String url = environment.url();
    // The key uses the URL rather than the environment, so a changed system property leads to a
    // new service for the new URL.
    String key = service.getName() + '@' + url;
    Object api = SERVICES.get(key);
    if (api == null) {
      if (client == null) client = new OkHttpClient.Builder().addInterceptor(LOGGING).build();
      // The String converter is added before Moshi because Retrofit asks factories in order. A
      // String result is therefore kept as raw text.
      api = new Retrofit.Builder()
          .baseUrl(url)
          .client(client)
          .addConverterFactory(new StringConverterFactory())
          .addConverterFactory(MoshiConverterFactory.create(com.lanmezo.universal.model.Moshi.instance()))
          .build()
          .create(service);
      SERVICES.put(key, api);
    }
    return (T) api;
  }

  private static final class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // Returning null for any other type passes it on to the Moshi factory.
      if (type != String.class) return null;
      return new Converter<ResponseBody, String>() {
        @Override
        public String convert(ResponseBody value) throws IOException {
          return value.string();
        }
      };
    }
  }
}
