/*
 * When invoked, suspends while the store's API marks the given notification as read.
 */
package unnamed

class MarkNotificationReadCoroutine(
  private val interactor: NotificationsStore,
  private val notificationId: String
) {

  suspend operator fun invoke() {
    interactor.api.markNotificationRead(notificationId)
  }
}
