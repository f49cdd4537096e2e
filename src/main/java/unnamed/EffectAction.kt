// Written from its callers: NotificationAction (ExecuteWheelyNotificationAction and ShowChatNotification are effect
// actions), StoreSubscriptionB (keys a store subscriber by EffectAction::class).
package unnamed

/** Marks an action that is also an effect: a subscriber keyed by EffectAction receives it. */
interface EffectAction : Action
