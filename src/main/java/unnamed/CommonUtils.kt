/*
 * Provides a logger that prints every level to standard output, plus static helpers for packed
 * layout constraints, payment data, views and class names. packConstraints encodes four bounds
 * into a Long, and createConstraints validates the bounds before packing them. The clamping and
 * offset helpers read a packed value back through Compose's Constraints, adjust the bounds and
 * pass them through createConstraints again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.Constraints
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import io.sentry.ILogger
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.KClass

class CommonUtils(@JvmField val kind: Int) : ILogger {

    /**
     * Every level reports as enabled, so no message is filtered out.
     */
    override fun isEnabled(level: io.sentry.SentryLevel?): Boolean = true

    /**
     * Without a throwable, the formatted message is printed alone. Otherwise it is printed with the
     * throwable's text and full stack trace.
     */
    override fun log(level: io.sentry.SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        // The stack trace is captured into a string, so the message, description and trace print
        // in one println.
        if (throwable == null) {
            log(level, message, *args)
            return
        }
        val formatted = String.format(message, *args)
        val description = throwable.toString()
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val stackTrace = writer.toString()
        System.out.println("$level: $formatted \n $description\n$stackTrace")
    }

    override fun log(level: io.sentry.SentryLevel, message: String, vararg args: Any?) {
        val formatted = String.format(message, *args)
        System.out.println("$level: $formatted")
    }

    /**
     * With a throwable, message is a format string whose only argument is the throwable's
     * toString(). Without one, it is printed by the log overload without a throwable.
     */
    override fun log(level: io.sentry.SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            log(level, message)
        } else {
            // The throwable's text fills the message's format argument and is not printed as a
            // separate line.
            val formatted = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.toString()
            System.out.println("$level: $formatted\n$stackTrace")
        }
    }

    /**
     * Kind 2, used by NULL_REQUEST_DATA, returns the fixed string; every other kind uses the
     * default object text.
     */
    override fun toString(): String = when (kind) {
        2 -> "coil.request.NullRequestData"
        else -> super.toString()
    }

    companion object {

        @JvmField
        val NULL_REQUEST_DATA = CommonUtils(2)

        @JvmField
        val DEFAULT_INSTANCE = CommonUtils(3)

        @JvmField
        val BYTE_BUFFER = ByteArray(1024)

        @JvmField
        val INT_BUFFER = IntArray(1024)

        /**
         * Order is checked before sign, so a negative minimum under a larger maximum fails on the
         * third check. Packing still throws when the bounds need too many bits.
         */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (minWidth < 0 || minHeight < 0) {
                throw IllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bits 2 and 8 of the mask select an unbounded maximum width and height.
        @JvmStatic
        fun createConstraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        /**
         * Uses the same thresholds as bitsNeededForSize and returns the largest bound left for the
         * other dimension. A size of 100 allows 262142, 100000 allows 8190, and 262143 or more
         * throws.
         */
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int = when {
            size < 8191 -> 262142
            size < 32767 -> 65534
            size < 65535 -> 32766
            size < 262143 -> 8190
            else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        /**
         * The value 255 for large sizes makes the bit sum in packConstraints exceed 31, so packing
         * throws.
         */
        @JvmStatic
        fun bitsNeededForSize(size: Int): Int =
            if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255

        @JvmStatic
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Clamps each bound of other into the matching range of constraints; widths 0..100 with
         * other 50..200 give 50..100.
         */
        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                (Constraints(other).minWidth).coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                (Constraints(other).maxWidth).coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                (Constraints(other).minHeight).coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight),
                (Constraints(other).maxHeight).coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )
        }

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int {
            return height.coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
        }

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int {
            return width.coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth)
        }

        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum is sized by its minimum because it stores no value. For
            // example, widths 0..100 and heights 0..200 need 13 bits each, 26 in all.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeededForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeededForSize(widthValue)
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // An unbounded maximum is stored as 0, any other maximum as value + 1.
            val maxWidthPlusOne = maxWidth + 1
            // maxWidth + 1 overflows to Int.MIN_VALUE only for Int.MAX_VALUE. Shifting that right
            // by 31 gives -1, whose inverse 0 clears the value.
            val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // The values 13, 15, 16 and 18 map to 0, 1, 2 and 3. minHeightOffset then equals
            // widthBits - 13, which puts minHeight at bit 2 + widthBits and maxHeight at bit 33 +
            // widthBits.
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // For example, 0..100 by 0..200 gives focus 0, with 101 at bit 33 and 201 at bit 46.
            return (maxWidthValue.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (minHeightOffset + 15)) or
                (maxHeightValue.toLong() shl (minHeightOffset + 46))
        }

        /** Stores [paymentMethod] as the selected one and returns [user] without debts and with that method. */
        @JvmStatic
        fun withPaymentMethod(
            user: User2,
            paymentMethod: PaymentMethod,
            preferences: AppPreferences
        ): ExtendedUser {
            // Null credit or method lists count as empty. The method is appended only when no
            // entry has its id, so an existing entry with that id is kept as it is.
            preferences.preferredPaymentMethodId = paymentMethod.id
            val credits = (user.credits ?: emptyList()).filter { !it.isDebt() }
            val paymentMethods = (user.payment_methods ?: emptyList()).toMutableList()
            if (paymentMethods.firstOrNull { it.id == paymentMethod.id } == null) {
                paymentMethods.add(paymentMethod)
            }
            val updatedUser = user.copy(credits = credits, payment_methods = paymentMethods)
            return ExtendedUser(updatedUser, paymentMethod.id)
        }

        @JvmStatic
        fun findInChildren(id: Int, view: View): View? {
            // Only the children are searched, never view itself, and the first match in child
            // order wins. findViewById on a child also matches the child itself.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /** The last part of the qualified name, prefixed by an enclosing class when there is one. */
        @JvmStatic
        fun KClass<*>.displayName(): String {
            // a.b.Outer.Inner gives Outer.Inner, while a.b.Util gives Util because b is lowercase.
            // A class without a qualified name falls back to simpleName, then to an empty string.
            return qualifiedName?.let { qualifiedName ->
                val parts = qualifiedName.split(".")
                val last = parts.last()
                val outer = if (parts.size > 2) {
                    parts[parts.size - 2].takeIf { Character.isUpperCase(it.first()) }
                } else {
                    null
                }
                outer?.let { "$it.$last" } ?: last
            } ?: simpleName ?: ""
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // An unbounded maximum stays unbounded, and every other bound is clamped at 0; widths
            // 10..50 shifted by -20 give 0..30.
            var minWidth = Constraints(constraints).minWidth + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = Constraints(constraints).maxWidth
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = Constraints(constraints).minHeight + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = Constraints(constraints).maxHeight
            if (maxHeight != Int.MAX_VALUE) {
                val shifted = maxHeight + vertical
                maxHeight = if (shifted >= 0) shifted else 0
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bits 1 and 2 of the mask replace the horizontal and vertical offsets with 0.
        @JvmStatic
        fun offsetConstraintsWithDefaults(horizontal: Int, vertical: Int, mask: Int, constraints: Long): Long {
            return offsetConstraints(
                if ((mask and 1) != 0) 0 else horizontal,
                if ((mask and 2) != 0) 0 else vertical,
                constraints
            )
        }

    }
}
