/*
 * Creates each thread for the given runnable under one fixed name, leaving every other setting as
 * the Thread constructor sets it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "SplitCompatBackgroundThread");
    }
}
