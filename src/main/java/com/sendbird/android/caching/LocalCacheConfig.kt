/*
 * Holds local cache settings: optional SQLCipher settings, a maximum size with a default of 256, a
 * clear order, an optional custom comparator, and whether auto resend is on.
 */
package com.sendbird.android.caching

import java.util.Comparator

class LocalCacheConfig(
    sqlCipherConfig: SQLCipherConfig? = null,
    maxSize: Long = 256L,
    clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null,
    enableAutoResend: Boolean = true
) {
    val maxSize: Long
    val clearOrder: CachedDataClearOrder
    val customClearOrderComparator: Comparator<CachedBaseChannelInfo>?

    /**
     * Whether failed messages are resent automatically.
     *
     * Default value is `true`.
     */
    val enableAutoResend: Boolean

    /**
     * Unlike the other settings, this one is an internal var, so SDK code can change it after
     * construction.
     */
    internal var sqlCipherConfig: SQLCipherConfig? = sqlCipherConfig

    init {
        this.maxSize = maxSize
        this.clearOrder = clearOrder
        this.customClearOrderComparator = customClearOrderComparator
        this.enableAutoResend = enableAutoResend
    }

    /**
     * Copy cannot change enableAutoResend, because the new instance always takes the current
     * value.
     */
    fun copy(
        sqlCipherConfig: SQLCipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator
    ): LocalCacheConfig {
        return LocalCacheConfig(sqlCipherConfig, maxSize, clearOrder, customClearOrderComparator, enableAutoResend)
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    /**
     * Equality ignores customClearOrderComparator, so two configs that differ only in their
     * comparator are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        if (enableAutoResend != other.enableAutoResend) return false

        return true
    }

    /**
     * The hash uses three of the four fields compared in equals, so equal configs still hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }

}
