/*
 * Suspend function object that asks the interactor's order repository to delete orderId and
 * returns whatever that call returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DeleteOrderCoroutine(
    val orderDeletion: OrderInteractor,
    val orderId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return orderDeletion.orderRepository.deleteOrder(orderId)
    }
}
