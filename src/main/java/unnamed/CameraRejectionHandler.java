/*
 * Handles tasks that a thread pool rejects by logging an error. The rejected task is dropped, and
 * nothing is thrown to the submitter.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor t) {
        Logger3.error("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
