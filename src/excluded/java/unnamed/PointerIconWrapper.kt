package unnamed

class PointerIconWrapper : CursorIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime-class match is required, so subclass instances and null are never
        // equal.
        if (javaClass != other?.javaClass) return false
        other as PointerIconWrapper
        // No icon is held, so any two instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=null)"
    }
}
