/*
 * Gives typed field bindings a description that names the field and its default value.
 */
package unnamed

abstract class DefaultFieldProperty<Target, Type> : TypedBinding<Target, Type> {
    override fun toString(): String {
        return "The field ${this.name} (default value is ${this.defaultValue})"
    }
}
