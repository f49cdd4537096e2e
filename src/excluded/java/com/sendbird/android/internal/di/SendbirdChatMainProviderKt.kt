/*
 * Default providers used by any SendbirdChatMainProvider built without explicit arguments, so all
 * such providers share these same instances.
 */
package com.sendbird.android.internal.di

import unnamed.ApiClientProvider
import unnamed.RequestQueueProvider
import unnamed.WebSocketClientProvider

internal val defaultWebSocketClientProvider = WebSocketClientProvider(12)

internal val defaultRequestQueueProvider = RequestQueueProvider(8)

internal val defaultApiClientProvider = ApiClientProvider()

internal val defaultDbProvider = DbProvider()
