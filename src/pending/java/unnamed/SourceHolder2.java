/*
 * Holds one SourceData reference in a final field.
 */
package unnamed;

public final class SourceHolder2 {
    public final SourceData source;

    public SourceHolder2(final SourceData source) {
        this.source = source;
    }
}
