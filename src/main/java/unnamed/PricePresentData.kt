/*
 * Holds a main price string and an optional styled second price, with hand-written value equality,
 * hashing and string output.
 */
package unnamed

import android.text.SpannableStringBuilder

class PricePresentData(val mainPrice: String, val secondPrice: SpannableStringBuilder?) {

    override fun equals(v: Any?): Boolean {
        if (this === v) return true

        if (v !is PricePresentData) return false

        if (mainPrice != v.mainPrice) return false
        if (secondPrice != v.secondPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mainPrice.hashCode()
        // A null second price contributes 0 to the hash.
        result = 31 * result + (secondPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PricePresentData(mainPrice=${mainPrice}, secondPrice=${secondPrice})"
    }

}
