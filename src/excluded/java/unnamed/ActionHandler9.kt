/*
 * Contract for handling a HandledAction and returning an untyped, nullable result.
 */
package unnamed

public interface ActionHandler9 {
    public fun handle(action: HandledAction): Any?
}
