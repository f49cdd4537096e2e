/*
 * Resets by passing an empty string to the wrapped target's write and returns itself so calls can
 * chain.
 */
package unnamed;

public final class ResettableWriter implements Resettable {
    public final TextTarget writer;

    public ResettableWriter(TextTarget writer) {
        this.writer = writer;
    }

    @Override
    public final ResettableWriter reset() {
        this.writer.write("");
        return this;
    }
}
