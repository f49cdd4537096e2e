/*
 * A sealed set of selection modes, each with a fixed string value. Four are singletons, while
 * Delivery is a class constructed per instance.
 */
package unnamed

/** A selection mode, identified by its string [value]. */
public sealed class SelectionMode : CodedValue {
  public data object TypeIn : SelectionMode() {
    override val value: String = "type_in"
  }

  public data object Current : SelectionMode() {
    override val value: String = "current"
  }

  public data object Previous : SelectionMode() {
    override val value: String = "previous"
  }

  public class Delivery : SelectionMode() {
    override val value: String = "delivery"
  }

  public data object Contacts : SelectionMode() {
    override val value: String = "contacts"
  }
}
