/*
 * Property reference whose get and set go to the state of a PassengerRepository receiver.
 */
package unnamed

class StatePropertyReference(receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
        jv1(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as PassengerRepository).state
    }

    /**
     * Throws ClassCastException when the value is not a TaskJob or null.
     */
    override fun set(value: Any) {
        (receiver as PassengerRepository).state = value as TaskJob?
    }
}
