/*
 * Runnable base that runs the subclass's execute and passes any Exception it throws to the
 * callback's Z.
 */
package unnamed;

public abstract class ExceptionReportingTask implements Runnable {
    public final pH2 callback;

    public ExceptionReportingTask() {
        this.callback = null;
    }

    public ExceptionReportingTask(pH2 callback) {
        this.callback = callback;
    }

    public abstract void execute();

    /**
     * With a null callback, as after the no-argument constructor, the exception goes nowhere, and
     * run never catches Errors.
     */
    public void reportError(Exception exception) {
        pH2 taskSource = this.callback;
        if (taskSource != null) {
            taskSource.Z(exception);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            reportError(exception);
        }
    }
}
