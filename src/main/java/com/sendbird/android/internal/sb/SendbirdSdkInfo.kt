/*
 * Identifies an SDK build by its product and platform, and adds a fixed version string to its text
 * form.
 */
package com.sendbird.android.internal.sb

/**
 * SDK type and version.
 *
 * @param product SDK product
 * @param platform SDK platform
 */
internal class SendbirdSdkInfo(
    private val product: SendbirdProduct,
    private val platform: SendbirdPlatform
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendbirdSdkInfo) {
            return false
        }
        if (product != other.product) return false
        if (platform != other.platform) return false
        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + platform.hashCode()
        // The version is the same constant for every instance, so hashing it keeps hashCode
        // consistent with equals, which compares only product and platform.
        result = 31 * result + "4.19.2".hashCode()
        return result
    }

    override fun toString(): String {
        return "${product.value}/${platform.value}/4.19.2"
    }
}
