/*
 * Abstract base type that adds no members of its own to ProtoDefaultStatus.
 */
package unnamed;

public abstract class AbstractRenderer extends ProtoDefaultStatus {
}
