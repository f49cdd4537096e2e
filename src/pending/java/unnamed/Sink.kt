/*
 * Accepts values, clears itself, and creates handles from a field and an input.
 */
package unnamed

public interface Sink {

  public fun accept(v: Any?)

  public fun clear()

  public fun create(field: SinkField, input: Any?): SinkHandle
}
