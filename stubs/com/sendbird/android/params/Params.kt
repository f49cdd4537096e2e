// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the parameter objects of the calls that
// the app's chat code makes. Only the members the first commit calls.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.LogLevel
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.params.common.MessagePayloadFilter
import java.io.File

class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val logLevel: LogLevel,
    val isForeground: Boolean,
    val appVersion: String?,
    val localCacheConfig: LocalCacheConfig,
    val isVerbose: Boolean
)

class UserMessageCreateParams(val message: String)

class FileMessageCreateParams() {
    var file: File? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null

    constructor(file: File) : this() {
        this.file = file
    }
}

class GroupChannelListQueryParams {
    /** Whether channels without any message are listed. */
    var includeEmpty = false
    /** Only the channels of these urls, when set. */
    var channelUrlsFilter: List<String>? = null
    var limit = 20
}

class PreviousMessageListQueryParams {
    var messagePayloadFilter = MessagePayloadFilter()
    var limit = 20
}

class UserUpdateParams {
    var nickname: String? = null
}
