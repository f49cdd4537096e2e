/*
 * Describes a cloneable request call that can run directly or through a callback, can be
 * cancelled, and exposes its request and timeout.
 */
package unnamed;

import java.io.IOException;

public interface RequestCall<T> extends Cloneable {
    void cancel();

    RequestCall<T> clone();

    void enqueue(ApiCallback<T> apiCallback);

    Response3<T> execute() throws IOException;

    boolean isCanceled();

    boolean isExecuted();

    Request2 request();

    Timeout timeout();
}
