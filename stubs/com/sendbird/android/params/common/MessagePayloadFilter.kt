// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: what a message query hands back with
// each message. The in-memory messages always carry their reactions. Only the members the first commit calls.
package com.sendbird.android.params.common

class MessagePayloadFilter(val includeReactions: Boolean = false)
