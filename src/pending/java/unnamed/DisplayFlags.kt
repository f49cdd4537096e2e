/*
 * Packs window display options into one integer flag word plus separate booleans, and bases
 * equality and hashing on them. translucent, securePolicy and stable survive only through flags
 * and inherit, so instances built from different arguments are equal when they give the same bits.
 */
package unnamed

/**
 * Display properties, packed into window layout flags.
 */
class DisplayFlags(
    translucent: Boolean,
    internal val enabled: Boolean,
    internal val visible: Boolean,
    securePolicy: SecurePolicy,
    internal val animated: Boolean,
    stable: Boolean
) {
    constructor(translucent: Boolean = false) :
        this(translucent, true, true, SecurePolicy.Inherit, true, true)

    // Window layout flags built from the properties
    private val flags: Int = (if (!translucent) {
        // Non-translucent and translucent windows start from different base values; for example
        // non-translucent with SecureOn and stable=false gives 262152 or 0x2000 or 0x200, which is
        // 270856.
        262152
    } else {
        262144
    }).let {
        if (securePolicy == SecurePolicy.SecureOn) {
            it or 0x2000
        } else {
            it
        }
    }.let {
        if (!stable) {
            it or 0x200
        } else {
            it
        }
    }

    /**
     * Kept apart from flags because Inherit and every other non-SecureOn policy all leave 0x2000
     * clear.
     */
    private val inherit: Boolean = securePolicy == SecurePolicy.Inherit

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DisplayFlags) {
            return false
        }

        if (this.flags != other.flags) {
            return false
        }

        if (this.inherit != other.inherit) {
            return false
        }

        if (this.enabled != other.enabled) {
            return false
        }

        if (this.visible != other.visible) {
            return false
        }

        return this.animated == other.animated
    }

    override fun hashCode(): Int =
        HashCodes.combine(
            HashCodes.combine(
                HashCodes.combine(
                    HashCodes.combine(flags * 31, 31, inherit),
                    31, enabled
                ),
                31, visible
            ),
            31, animated
        ) + false.hashCode()
}
