/*
 * Stores the given SourceProvider both in the superclass and in its own source field.
 */
package unnamed;

public final class SourceHolder3 extends AbsListViewFlingHelper {
    public final SourceProvider source;

    public SourceHolder3(SourceProvider container) {
        super(container);
        this.source = container;
    }
}
