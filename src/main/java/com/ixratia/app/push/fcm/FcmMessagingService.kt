/*
 * Firebase messaging service that hands every new token and every received message to
 * PushNotificationHandler through MainThreadExecutor2, so the handler runs on the main thread
 * instead of the calling thread.
 */
package com.ixratia.app.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.MainThreadExecutor2
import unnamed.PushNotificationHandler

/**
 * Listener for FirebaseMessaging.
 */
class FcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        MainThreadExecutor2.runOnMainThread { PushNotificationHandler.onNewToken(newToken) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MainThreadExecutor2.runOnMainThread { PushNotificationHandler.onMessageReceived(remoteMessage) }
    }
}
