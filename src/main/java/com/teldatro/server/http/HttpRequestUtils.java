/*
 * Sends the app's HTTP calls on one shared OkHttp client and turns each outcome into a call on an
 * iResponseProcessor. Every method builds a request with the same User-Agent, Authorization and
 * Accept-Language headers, enqueues it and returns at once, and results arrive later on an OkHttp
 * worker thread. For a 200 reply, the JSON body's own code field decides between passing the raw
 * text to doSuccess and announcing an expired token on the event bus instead. Other statuses and
 * transport errors go to doFailure. The headers read App.regKey and the stored language on each
 * call, so a new token applies from the next request.
 */
package com.teldatro.server.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.App;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.event.Event;
import com.teldatro.server.event.EventBusUtil;
import com.teldatro.server.event.EventCode;
import com.teldatro.server.event.TokenInvalidEvent;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.SpUtils;
import com.teldatro.server.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HttpRequestUtils {

  /**
   * Content type for postJson bodies, sent as UTF-8.
   */
  private static final MediaType JSON =
      MediaType.parse("application/json; charset=utf-8");
  private static final MediaType FORM =
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
  /**
   * Single client shared by all four request methods, so its timeouts and interceptor apply to
   * every call.
   */
  private static OkHttpClient okHttpClient;

  static {
    // Runs once at class load. The 60-second connect and read limits set here are the only
    // timeouts configured, and hitting one ends in onFailure.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // 增加日志拦截器
    builder.addInterceptor(new LoggingInterceptor());
    // 设置超时时间
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);

    okHttpClient = builder.build();
  }


  /**
   * Asynchronous GET. Unlike the POST helpers it does not reject a null or empty url first. The
   * processor may be null, in which case the reply is discarded.
   */
  public static void get(final String url, iResponseProcessor processor) {
    // User-Agent is brand, model, the word Android and the OS version, joined by dashes.
    // Accept-Language is en-US only when the stored language equals English, which is also the
    // default when nothing is stored. Any other stored value sends zh-CN.
    Request request =
        new Request.Builder()
            .url(url)
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                SystemUtil.getDeviceBrand()
                    + "-"
                    + SystemUtil.getSystemModel()
                    + "-Android-"
                    + SystemUtil.getSystemVersion())
            .addHeader("Authorization", App.regKey)
                .addHeader("Accept-Language", SpUtils.get("language","English").equals("English")?"en-US":"zh-CN")
            .build();
    // enqueue returns immediately and the callbacks run on an OkHttp dispatcher thread, not the
    // Android main thread. A processor that touches views must switch threads itself.
    okHttpClient
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation. The message handed on may
                // be null, since exceptions need not carry one.
                e.printStackTrace();
                if (processor != null) processor.doFailure(e.getMessage());
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                // Releases the connection when nobody will read the body or the status is not 200.
                // On the 200 path, string() below consumes and closes the body instead.
                if (processor == null || response.code() != 200) response.close();
                if (processor == null) return;

                // Failure strings are fixed: "402" for a 200 reply without a body, and "400" or
                // "401" for those statuses. Callers therefore compare doFailure text against these
                // codes.
                int code = response.code();
                if (code == 200) {
                  if (response.body() != null) {
                    // Reads the whole body into memory; the body can be read this way only once.
                    String responseText = response.body().string();
                    JsonObject object = JsonParser.parseString(responseText).getAsJsonObject();
                    // The body is expected to be a JSON object with a numeric code field. That
                    // code is separate from the HTTP status, so 401 here means a rejected token
                    // even though HTTP said 200.
                    int code2 = object.get("code").getAsInt();
                    // On this branch the processor gets neither doSuccess nor doFailure, so a
                    // caller waiting on it hears nothing.
                    if (code2 == 401) {
                      // Starts from the localized default text and swaps in the server's message
                      // when that field is not JSON null.
                      String message =
                          HT.get().getApplication().getString(R.string.str_token_invalid);
                      if (object != null && !object.get("message").isJsonNull()) {
                        message = object.get("message").getAsString();
                      }
                      // Posts the bare TokenInvalidEvent, whereas the POST helpers send it wrapped
                      // in an Event tagged EVENT_TOKEN_INVALID. A handler written for one form
                      // does not receive the other.
                      EventBus.getDefault().post(new TokenInvalidEvent(message));
                    } else {
                      // Hands over the raw text unparsed, so the processor parses the JSON again.
                      processor.doSuccess(responseText);
                    }
                    L.d(
                        "httpRes=" + responseText + "\nhttpUrl=" + response.request().url());
                  } else processor.doFailure("402");
                } else if (code == 400) processor.doFailure("400");
                else if (code == 401) processor.doFailure("401");
                else {
                  System.out.println("code:" + code);
                  System.out.println(response.toString());
                  // Any other status, such as 500, passes only the HTTP reason phrase. That phrase
                  // can be empty, for example over HTTP/2.
                  processor.doFailure(response.message());
                }
              }
            });
    // Logged after enqueue, so this line may appear before or after the response log.
    L.d("httpReq=" + url);
  }

  /**
   * 上传文件处理
   *
   * @param url 路径
   * @param file 文件
   * @param processor 处理器
   */
  public static void postFile(final String url, File file, iResponseProcessor processor) {
    // A null or empty url returns silently and the processor is never called.
    if (url == null || url.isEmpty()) return;

    // Builds a single multipart part named file, using the file's own name. The file is read only
    // when OkHttp writes the request on its worker thread, so a missing file surfaces through
    // onFailure.
    MultipartBody formBody =
        new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file))
            .build();
    Request request =
        new Request.Builder()
            .url(url)
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                SystemUtil.getDeviceBrand()
                    + "-"
                    + SystemUtil.getSystemModel()
                    + "-Android-"
                    + SystemUtil.getSystemVersion())
            .addHeader("Authorization", App.regKey)
                .addHeader("Accept-Language", SpUtils.get("language","English").equals("English")?"en-US":"zh-CN")
            .post(formBody)
            .build();
    // Reply handling matches get, except for the token-expiry branch below.
    okHttpClient
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (processor != null) processor.doFailure(e.getMessage());
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                if (processor == null || response.code() != 200) response.close();
                if (processor == null) return;

                int code = response.code();
                if (code == 200) {
                  if (response.body() != null) {
                    String responseText = response.body().string();
                    JsonObject object = JsonParser.parseString(responseText).getAsJsonObject();
                    int code2 = object.get("code").getAsInt();
                    if (code2 == 401) {
                      String message =
                          HT.get().getApplication().getString(R.string.str_token_invalid);
                      if (object != null && !object.get("message").isJsonNull()) {
                        message = object.get("message").getAsString();
                      }
                      // Wraps the token event with EVENT_TOKEN_INVALID and sends it through
                      // EventBusUtil rather than straight to EventBus.
                      EventBusUtil.sendEvent(
                          new Event<>(EventCode.EVENT_TOKEN_INVALID, new TokenInvalidEvent(message)));
                    } else {
                      processor.doSuccess(responseText);
                    }
                    L.d(
                        "httpRes=" + responseText + "\nhttpUrl=" + response.request().url());
                  } else processor.doFailure("402");
                } else if (code == 400) processor.doFailure("400");
                else if (code == 401) processor.doFailure("401");
                else {
                  System.out.println("code:" + code);
                  System.out.println(response.toString());
                  processor.doFailure(response.message());
                }
              }
            });
    // Prints the multipart object's default description, not the file contents.
    L.d("httpReq=" + formBody.toString() + "\nhttpUrl=" + url);
  }

  /**
   * 发送http表单请求
   *
   * @param url 服务器地址
   * @param requestBody 请求
   * @param processor 处理器
   */
  public static void postFrom(String url, RequestBody requestBody, iResponseProcessor processor) {
    // A null or empty url returns without calling the processor.
    if (url == null || url.isEmpty()) return;

    // The caller supplies the body, including its content type; nothing here encodes form fields.
    Request request =
        new Request.Builder()
            .url(url)
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                SystemUtil.getDeviceBrand()
                    + "-"
                    + SystemUtil.getSystemModel()
                    + "-Android-"
                    + SystemUtil.getSystemVersion())
            .addHeader("Authorization", App.regKey)
                .addHeader("Accept-Language", SpUtils.get("language","English").equals("English")?"en-US":"zh-CN")
            .post(requestBody)
            .build();
    // Same reply handling as postFile. This method logs no request line.
    okHttpClient
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (processor != null) processor.doFailure(e.getMessage());
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                if (processor == null || response.code() != 200) response.close();
                if (processor == null) return;

                int code = response.code();
                if (code == 200) {
                  if (response.body() != null) {
                    String responseText = response.body().string();
                    JsonObject object = JsonParser.parseString(responseText).getAsJsonObject();
                    int code2 = object.get("code").getAsInt();
                    if (code2 == 401) {
                      String message =
                          HT.get().getApplication().getString(R.string.str_token_invalid);
                      if (object != null && !object.get("message").isJsonNull()) {
                        message = object.get("message").getAsString();
                      }
                      EventBusUtil.sendEvent(
                          new Event<>(EventCode.EVENT_TOKEN_INVALID, new TokenInvalidEvent(message)));
                    } else {
                      processor.doSuccess(responseText);
                    }
                    L.d(
                        "httpRes=" + responseText + "\nhttpUrl=" + response.request().url());
                  } else processor.doFailure("402");
                } else if (code == 400) processor.doFailure("400");
                else if (code == 401) processor.doFailure("401");
                else {
                  System.out.println("code:" + code);
                  System.out.println(response.toString());
                  processor.doFailure(response.message());
                }
              }
            });
  }

  /**
   * 处理json格式的post请求
   *
   * @param url 服务器地址
   * @param json 请求数据
   * @param processor 处理结果
   */
  public static void postJson(final String url, String json, iResponseProcessor processor) {
    // As with the other POST helpers, a missing url ends the call without any callback.
    if (url == null || url.isEmpty()) return;

    // The json string is sent as given, without checking that it is valid JSON.
    RequestBody requestBody = RequestBody.create(JSON, json);
    Request request =
        new Request.Builder()
            .url(url)
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                SystemUtil.getDeviceBrand()
                    + "-"
                    + SystemUtil.getSystemModel()
                    + "-Android-"
                    + SystemUtil.getSystemVersion())
            .addHeader("Authorization", App.regKey)
                .addHeader("Accept-Language", SpUtils.get("language","English").equals("English")?"en-US":"zh-CN")
            .post(requestBody)
            .build();
    okHttpClient
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (processor != null) processor.doFailure(e.getMessage());
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                if (processor == null || response.code() != 200) response.close();
                if (processor == null) return;

                int code = response.code();
                if (code == 200) {
                  if (response.body() != null) {
                    String responseText = response.body().string();

                    // Parsing again, after string() has closed the body, is why the text is kept
                    // in responseText.
                    JsonObject object = JsonParser.parseString(responseText).getAsJsonObject();
                    int code2 = object.get("code").getAsInt();
                    if (code2 == 401) {
                      String message =
                          HT.get().getApplication().getString(R.string.str_token_invalid);
                      if (object != null && !object.get("message").isJsonNull()) {
                        message = object.get("message").getAsString();
                      }
                      EventBusUtil.sendEvent(
                          new Event<>(EventCode.EVENT_TOKEN_INVALID, new TokenInvalidEvent(message)));
                    } else {
                      processor.doSuccess(responseText);
                    }

                    L.d(
                        "httpRes=" + responseText + "\nhttpUrl=" + response.request().url());
                  } else processor.doFailure("402");
                } else if (code == 400) processor.doFailure("400");
                else if (code == 401) processor.doFailure("401");
                else {
                  System.out.println("code:" + code);
                  System.out.println(response.toString());
                  processor.doFailure(response.message());
                }
              }
            });
    // Logs the request JSON together with its url once the call is queued.
    L.d("httpReq=" + json + "\nhttpUrl=" + url);
  }
}
