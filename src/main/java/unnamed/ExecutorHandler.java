/*
 * Abstract pairing of an Executor and an Android Handler that subclasses must both supply.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandler
{
    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}
