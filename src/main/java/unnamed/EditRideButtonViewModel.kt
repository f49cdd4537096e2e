/*
 * Holds a button's label and action with value equality: two instances are equal when both text
 * and action are equal, and the hash combines the same two fields.
 */
package unnamed

class EditRideButtonViewModel(
    val text: String,
    val action: Action2
) {
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        else if(other !is EditRideButtonViewModel) {
            return false
        }

        if(text != other.text) {
            return false
        }
        else if(action != other.action) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = text.hashCode()
        // The hash is 31 * text.hashCode() + action.hashCode(), so instances that compare equal
        // also hash alike.
        hash = 31 * hash + action.hashCode()
        return hash
    }

    override fun toString(): String {
        return "EditRideButtonViewModel(" +
                "text=$text, " +
                "action=$action" +
                ")"
    }
}
