/*
 * Passes every request down the chain unchanged; HttpRequestUtils installs it on its shared
 * client.
 */
package com.teldatro.server.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    return chain.proceed(request);
  }
}
