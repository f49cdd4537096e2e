/*
 * Attach event base with one singleton state, Attached. Attached equals only instances of its own
 * type and has a fixed hash.
 */
package unnamed

abstract class AbstractAttachState : AttachEvent {
        object AttachedState : AbstractAttachState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AttachedState) return false
                return true
            }

            override fun hashCode() = -109955332

            override fun toString() = "Attached"
        }
    }
