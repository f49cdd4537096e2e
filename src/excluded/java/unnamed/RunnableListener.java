/*
 * Transition listener that runs its runnable only when a transition ends. Start, pause, resume and
 * cancel are ignored, so a cancelled transition never runs the task.
 */
package unnamed;

public final class RunnableListener implements Transition2.Listener {
    public final FragmentTaskRunnable runnable;

    public RunnableListener(FragmentTaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override // unnamed.Transition2.Listener
    public final void onTransitionStart(Transition2 transition) {
    }

    @Override // unnamed.Transition2.Listener
    public final void onPause() {
    }

    @Override // unnamed.Transition2.Listener
    public final void onTransitionEnd(Transition2 transition) {
        runnable.run();
    }

    @Override // unnamed.Transition2.Listener
    public final void onResume() {
    }

    @Override // unnamed.Transition2.Listener
    public final void onTransitionCancel(Transition2 transition) {
    }
}
