// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the local cache settings that the
// first-commit LocalCacheConfig holds. The stand-in keeps its channels in memory, with no cache or encryption.
package com.sendbird.android.caching

/** Which cached channels go first when the cache is over its size. */
enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT }

/** The encryption of the local cache; nothing in the app makes one. */
class SQLCipherConfig
