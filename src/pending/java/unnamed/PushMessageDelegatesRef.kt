// Pending: AppModule.pushMessageDelegates and UserNotificationMessageDelegate are in no file. Names: HostConfig... is the
// build's PushMessageHandler, BrazePushMessageDelegate is BrazePushHandler, SendBirdPushMessageDelegate is SendbirdPushMessageHandler.
package unnamed

object PushMessageDelegatesRef : Function7<IntercomPushMessageDelegate, SendBirdPushMessageDelegate, BrazePushMessageDelegate, HostConfigPushMessageDelegate, WheelyPushMessageDelegate, UserNotificationMessageDelegate, V2RayModePushMessageDelegate, List<PushMessageHandler2>> {
    override fun invoke(
        p1: IntercomPushMessageDelegate,
        p2: SendBirdPushMessageDelegate,
        p3: BrazePushMessageDelegate,
        p4: HostConfigPushMessageDelegate,
        p5: WheelyPushMessageDelegate,
        p6: UserNotificationMessageDelegate,
        p7: V2RayModePushMessageDelegate
    ): List<PushMessageHandler2> {
        // The seven delegates are passed to AppModule.pushMessageDelegates in unchanged order, and
        // it returns the PushMessageHandler2 list.
        return AppModule.pushMessageDelegates(p1, p2, p3, p4, p5, p6, p7)
    }
}
