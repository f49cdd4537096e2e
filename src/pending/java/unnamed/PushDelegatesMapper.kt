// Pending: the registry provider of the seven push delegates' list; UserNotificationMessageDelegate and CO are in no
// file, the chat/Braze delegates pending. PushNotificationHandler lists the four in the build (Intercom, host-config,
// WheelyPushMessageDelegate, V2RayModePushMessageDelegate) in this order.
package unnamed

class PushDelegatesMapper(private val kRef: PushMessageDelegatesRef)
    : Function1<List<Any?>, Any?> {

    override fun invoke(delegates: List<Any?>): Any? {
        // Seven delegates sit in fixed positions. The array keeps this order, so reordering
        // changes what CO.G receives.
        return CO.G(
            arrayOf<PushMessageHandler2>(
                delegates[0] as IntercomPushMessageDelegate,
                delegates[1] as SendBirdPushMessageDelegate,
                delegates[2] as BrazePushHandler,
                delegates[3] as PushMessageHandler,
                delegates[4] as WheelyPushMessageDelegate,
                delegates[5] as UserNotificationMessageDelegate,
                delegates[6] as V2RayModePushMessageDelegate
            )
        )
    }
}
