/*
 * Notification actions for the store: cancel notifications by tag and id, run a push action, or
 * show a chat or message notification; only the push-action and chat ones are also EffectAction.
 */
package unnamed

internal sealed class NotificationAction : StoreAction, Action2 {
    data class CancelNotificationsWithTags(
        val notificationTagsWithIds: List<TagWithId>,
    ) : NotificationAction()

    data class ExecuteWheelyNotificationAction(
        val action: PushPayload.WheelyPushAction,
    ) : NotificationAction(), EffectAction
    data class ShowChatNotification(
        val push: ChatPush,
    ) : NotificationAction(), EffectAction

    data class ShowWheelyNotification(
        val envelope: PushPayload.MessageEnvelope,
    ) : NotificationAction()
}
