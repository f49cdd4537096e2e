/*
 * One object serves two callbacks whose meaning depends on which one is called. F treats target as
 * an IntentDispatcher and the second field as an Intent. onCancel instead casts them to
 * Transition2 and FragmentTaskRunnable.
 */
package unnamed;

import android.content.Intent;

public final class IntentCallback implements tC1, ED.cON
{
    public final Object intent;
    public final Object target;

    /**
     * Argument order is target first, then intent.
     */
    public IntentCallback(Object obj, Object intent)
    {
        this.target = obj;
        this.intent = intent;
    }

    @Override
    public void F(nH2 listener)
    {
        IntentDispatcher.dispatch((IntentDispatcher) target, (Intent) intent, listener);
    }

    /**
     * Cancels the transition before running the task.
     */
    @Override
    public void onCancel()
    {
        ((Transition2) target).cancel();
        ((FragmentTaskRunnable) intent).run();
    }
}
