/*
 * Turns a hardware key event into either committed text or an editing command for the text field
 * held as the receiver, and returns whether the event was consumed. Printable key-down events
 * become a one-code-point CommitTextCommand, and dead-key accents are stored in deadKeyState until
 * the next character arrives. Other events are mapped to a command code. That command runs against
 * a TransformedTextLayout built from the current field state, and any change to the text or
 * selection is pushed back through onStateChanged.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Handles hardware key events for a text field.
 */
internal class KeyEventHandler2(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<KeyEventWrapper, Boolean> {
    override fun invoke(p1: KeyEventWrapper): Boolean {
        val event = p1.nativeKeyEvent

        val that = this.receiver as TextFieldKeyHandler
        val editCommand: CommitTextCommand? = run {
            // Events with any other action give no text and fall through to the command path
            // below.
            if (event.action != KeyEvent.ACTION_DOWN) return@run null

            // Control characters are not committed as text.
            if (Character.isISOControl(event.unicodeChar)) return@run null
            val combiningAccent = that.deadKeyState

            val unicodeChar = event.unicodeChar

            val char = when {
                // If unicodeChar has the highest bit set, unicodeChar represents a combining accent. We
                // save the accent in pendingCombiningAccent and wait for the next input to decide
                // which character it can be combined with.
                unicodeChar and Integer.MIN_VALUE != 0 -> {
                    combiningAccent.value = unicodeChar and Integer.MAX_VALUE
                    null // consume the event
                }

                // A pending accent is cleared in every case. getDeadChar returning 0 means the
                // pair does not combine, so the plain character is committed and the accent is
                // dropped.
                combiningAccent.value != null -> {
                    val accent = combiningAccent.value ?: 0
                    combiningAccent.value = null // key event sequence reset
                    KeyCharacterMap.getDeadChar(accent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                }

                else -> unicodeChar
            }

            // The code point is appended rather than cast to Char, so a character outside the
            // Basic Multilingual Plane becomes a two-char surrogate pair.
            if (char != null) {
                CommitTextCommand(
                    StringBuilder().appendCodePoint(char).toString(), 1,
                )
            } else {
                null
            }
        }

        val composition = that.composition
        var consume = false
        if (editCommand != null) {
            // Committed text is only sent, and the composition cleared, when singleLine is set;
            // otherwise the event stays unconsumed.
            if (that.singleLine) {
                that.onEvent(listOf(editCommand))
                composition.value = null
                consume = true
            }
        } else {
            val keyActionType = AnalyticsEvents.keyActionType(event)

            if (KeyEventTypes.areEqual(keyActionType, 2)) {
                val keycode = that.keyIdMapper.map(event)

                // A mapped code of 0 means no command, so the event is not consumed.
                if (keycode != 0) {
                    // Commands 18..25 and 44..48 are only executed when singleLine is set.
                    val restricted = when (keycode) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    if (!restricted || that.singleLine) {
                        // execute the action.
                        val handled = BooleanHolder().apply { value = true }
                        val keyHandler = KeyCommandAction(keycode, that, handled)
                        val current = that.layoutProvider.current()
                        val field = that.fieldState
                        val offsetMapping = that.offsetMapping
                        val stats = TransformedTextLayout(field, offsetMapping, current, composition)
                        keyHandler.invoke(stats)
                        // Only a real change to the displayed text or selection triggers
                        // onStateChanged.
                        if (stats.selection != field.selection || stats.displayText != field.text) {
                            that.onStateChanged(field.copy(stats.displayText, stats.selection))
                        }
                        val boundedBuffer = that.boundedBuffer
                        if (boundedBuffer != null) {
                            // This is set after every executed command, whether or not the text
                            // changed.
                            boundedBuffer.pendingTrim = true
                        }

                        consume = handled.value
                    }
                }
            }
        }


        return consume
    }

}
