// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the SDK carries Gson under its own
// package; here that name is Gson itself (served).
package com.sendbird.android.shadow.com.google.gson

typealias JsonParser = com.google.gson.JsonParser
