/*
 * When run, passes the stored message to dispatch on the view model reached through outer's owner.
 */
package unnamed;

public final class ForwardingRunnable implements Runnable {
    public final MessageHost outer;

    public ForwardingRunnable(MessageHost outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        MessageHost m = outer;
        int flags = MessageConfig.FLAGS;

        m.owner.this$0.viewModel.dispatch(message);
    }

    public final String message;
}
