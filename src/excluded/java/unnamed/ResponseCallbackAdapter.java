/*
 * Connects an HTTP callback to two consumers: failures go straight to the failure handler, and
 * responses are wrapped as a BufferedResponse for the response consumer.
 */
package unnamed;

import java.io.IOException;

/** Response callback that buffers the response data and calls the delegate when completed. */
public final class ResponseCallbackAdapter implements HttpCallback {
  public final ExportFailureHandler failureCallback;
  public final ResponseConsumer responseCallback;

  public ResponseCallbackAdapter(
      ExportFailureHandler failureCallback, ResponseConsumer responseCallback) {
    this.failureCallback = failureCallback;
    this.responseCallback = responseCallback;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    failureCallback.accept(e);
  }

  @Override
  public final void onResponse(Call call, Response2 response) {
    // The body is closed when accept returns or throws, so the BufferedResponse holds only the
    // bytes that toBytes read before then.
    try (ResponseBody body = response.body) {
      responseCallback.accept(new BufferedResponse(response, body));
    }
  }
}
