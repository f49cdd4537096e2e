package unnamed;

import java.util.Iterator;

/**
 * Skips values in a wrapped iterator that do not match a given predicate.
 */
public final class FilteringIterator extends AbstractFilterIterator<Object> {
	public final Iterator source;
	public final ItemPredicate predicate;

	public FilteringIterator(Iterator source, ItemPredicate predicate) {
		super();
		this.source = source;
		this.predicate = predicate;
	}

	/**
	 * Consumes source until an item matches. When source runs out, it sets state to DONE, and the
	 * null it returns is not an item.
	 */
	@Override
	public final Object computeNext() {
		while (source.hasNext()) {
			Object next = source.next();
			if (predicate.apply(next)) {
				return next;
			}
		}
		state = State.DONE;
		return null;
	}
}
