/*
 * Declares callbacks for a gap and for a sample that carries a threshold, binding and context.
 */
package unnamed;

public interface SampleConsumer {
    void onGap(double finalThreshold);

    void onSample(double finalThreshold, AttributeMap binding, ExecutionContext context);
}
