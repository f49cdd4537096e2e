/*
 * The flag is read on each run(), not at construction. Changes to the shared FlagHolder after
 * creation therefore decide which task runs, and exactly one of the two runs per call.
 */
package unnamed;

// Runs one of two tasks depending on the flag's current value.
public final class ConditionalRunnable implements Runnable
{
    public final FlagHolder      flag;
    public final Runnable        trueTask;
    public final Runnable        falseTask;

    public ConditionalRunnable( FlagHolder flagHolder, Runnable trueTask, Runnable falseTask )
    {
        this.flag      = flagHolder;
        this.trueTask  = trueTask;
        this.falseTask = falseTask;
    }

    @Override
    public final void run()
    {
        if( flag.value ) trueTask.run();
        else             falseTask.run();
    }
}
