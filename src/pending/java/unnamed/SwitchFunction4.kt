/*
 * Single-argument function whose behaviour is chosen by mode, with one shared instance per mode in
 * the companion. Mode 0 returns the default focus requester, and mode 1 formats a number's low
 * byte as two hex digits. Mode 2 returns a destination's parent when that parent starts at it.
 * Mode 3 extracts an object identifier from nested ASN.1 sequences. Any other mode moves a
 * collapsed cursor by one grapheme.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SwitchFunction4(arity: Int, val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast only checks the argument type, and the direction does not affect the
                // result.
                p1 as FocusDirection
                return FocusRequester.Default
            }
            // toByte keeps the low eight bits, and a negative byte prints as unsigned, so 255
            // gives "ff" and 10 gives "0a".
            1 -> return "%02x".format((p1 as Number).toByte())
            2 -> {
                val element = p1 as NavDestination
                val next = element.parent
                // Returns null when there is no parent or the parent's start destination is
                // another one.
                return if (next?.startDestinationId == element.id) next else null
            }
            3 -> {
                val cert = p1 as Asn1Sequence
                // Takes the first value of the outer sequence, then that sequence's first value,
                // then its element. Any empty sequence or other type there throws.
                val identifier = ((cert.values.first() as Asn1Sequence).values.first() as Asn1Sequence).element
                return (identifier as Asn1ObjectIdentifier).oid
            }
            else -> {
                val input = p1 as TransformedTextLayout
                input.selectionState.value = null
                // With empty text the selection is cleared and the cursor stays where it is.
                if (input.input.text.length > 0) {
                    // In left-to-right text the cursor moves to the next boundary, otherwise to
                    // the previous one. A result of -1 from either helper leaves the cursor
                    // unmoved.
                    if (input.isLtr()) {
                        input.selectionState.value = null
                        val text = input.input.text
                        // The low 32 bits of the packed selection hold its end offset.
                        val cursor = (input.cursor and 0xffffffffL).toInt()
                        val next = CommonHelpers2.nextGraphemeBoundary(cursor, text)
                        if (next != -1) input.setSelection(next, next)
                    } else {
                        input.selectionState.value = null
                        val text = input.input.text
                        val cursor = (input.cursor and 0xffffffffL).toInt()
                        val boundary = CommonHelpers2.previousGraphemeBoundary(cursor, text)
                        if (boundary != -1) input.setSelection(boundary, boundary)
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val defaultFocusRequester = SwitchFunction4(1, 0)

        @JvmField
        val hexByte = SwitchFunction4(1, 1)

        @JvmField
        val startDestinationParent = SwitchFunction4(1, 2)

        @JvmField
        val objectIdentifier = SwitchFunction4(1, 3)

        @JvmField
        val moveCursorRight = SwitchFunction4(1, 4)
    }
}
