/*
 * complete resolves the holder's payload, cast to TaskState, with a null result.
 */
package unnamed;

public final class TaskHolder2 {
    public final JpegEndFinder holder = new JpegEndFinder(3);

    public final void complete() {
        ((TaskState) holder.payload).trySetResult(null);
    }

}
