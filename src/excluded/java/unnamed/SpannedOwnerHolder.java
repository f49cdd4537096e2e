/*
 * A text-splitting piece iterator over the given character sequence that also keeps a reference to
 * an owning result holder.
 */
package unnamed;

public final class SpannedOwnerHolder extends TextSplitter.PieceIterator {
    public final ResultHolder3 owner;

    public SpannedOwnerHolder(ResultHolder3 resultHolder3, TextSplitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
        this.owner = resultHolder3;
    }
}
