/*
 * Declares two per-frame operations, and only transform returns an ExecutionContext.
 */
package unnamed;

public interface FrameTransform {
    void apply(ExecutionContext context, ExtrasMap extras, long frameIndex);

    ExecutionContext transform(ExecutionContext context, ExtrasMap extras, long frameIndex);
}
