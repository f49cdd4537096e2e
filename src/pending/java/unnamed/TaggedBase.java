/*
 * Abstract base that implements KeyValueEntry2 but adds no members of its own.
 */
package unnamed;

public abstract class TaggedBase implements KeyValueEntry2 {
}
