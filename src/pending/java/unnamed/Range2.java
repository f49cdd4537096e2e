/*
 * Immutable holder of a text link renderer and the start and end positions of a range.
 */
package unnamed;

public final class Range2 {

	public final TextLinkRenderer source;
	public final int start;
	public final int end;

	public Range2(TextLinkRenderer source, int start, int end)
	{
		this.source = source;
		this.start = start;
		this.end = end;
	}
}
