package unnamed;

/**
 * Source of objects.
 */
public abstract class Source {

	/**
	 * Returns an object.
	 */
	public abstract Object get();
}
