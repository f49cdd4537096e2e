// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: push token kinds and the outcome of a
// registration. Only the members the first commit calls.
package com.sendbird.android.push

enum class PushTokenType { FCM }

enum class PushTokenRegistrationStatus { SUCCESS, ERROR }
