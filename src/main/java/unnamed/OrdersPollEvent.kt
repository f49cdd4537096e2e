/*
 * Store action that asks for a poll of active orders. Its single object case equals only itself,
 * hashes to a fixed constant and prints its own name.
 */
package unnamed

public sealed class OrdersPollEvent : StoreAction {

    public object PollActiveOrders : OrdersPollEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PollActiveOrders) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -847803840
        }

        override fun toString(): String {
            return "PollActiveOrders"
        }
    }
}
