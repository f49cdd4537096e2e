// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: a chat user as SendbirdChat keeps it in
// memory. Only the members the first commit calls.
package com.sendbird.android.user

class User internal constructor(val userId: String) {

    var nickname: String = ""
        internal set

    var connectionStatus: ConnectionStatus = ConnectionStatus.OFFLINE
        internal set

    enum class ConnectionStatus { ONLINE, OFFLINE }
}
