/*
 * Callback pair that receives a reply's raw text or a failure string.
 */
package com.teldatro.server.http;

public interface iResponseProcessor {

  void doSuccess(String response);

  void doFailure(String msg);
}
