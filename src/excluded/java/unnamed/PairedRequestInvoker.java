/*
 * Event callback that passes a stored index and two progress steps to a ProgressVisitor.
 */
package unnamed;

public final class PairedRequestInvoker implements ListenerSet3.Event2 {

    public final int index;
    public final ProgressBuilder.ProgressStep first;
    public final ProgressBuilder.ProgressStep second;

    public PairedRequestInvoker(int i, ProgressBuilder.ProgressStep progressStep, ProgressBuilder.ProgressStep progressStep2) {
        this.index = i;
        this.first = progressStep;
        this.second = progressStep2;
    }

    public final void invoke(Object obj) {
        ProgressBuilder.ProgressVisitor progressVisitor = (ProgressBuilder.ProgressVisitor) obj;
        ProgressBuilder.ProgressStep firstStep = this.first;
        ProgressBuilder.ProgressStep progressStep = this.second;
        // The argument must be a ProgressVisitor or the cast fails, and getClass() throws
        // NullPointerException for a null visitor before visit runs.
        progressVisitor.getClass();
        progressVisitor.visit(this.index, firstStep, progressStep);
    }
}
