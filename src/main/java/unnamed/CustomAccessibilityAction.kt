/*
 * A class with no state: every instance equals every other, its hash comes from the class, and it
 * always prints a null label and action.
 */
package unnamed

class CustomAccessibilityAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "CustomAccessibilityAction(label=null, action=null)"
    }
}
