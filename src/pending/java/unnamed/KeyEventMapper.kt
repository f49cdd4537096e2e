/*
 * Serves three separate roles in one class: a delegated property that requests an AuthTokenStore
 * from a dependency registry, a mapper from key events to integer codes, and a helper that moves
 * an offset to the edges of delimited ranges. The single property original holds either a
 * Container, used by getValue, or a DelimitedRanges, used by adjustToRange. Each method casts
 * original to the type it needs, so calling a method on the other kind of instance throws
 * ClassCastException. A companion function builds a Sentry exception record from a Throwable.
 */
package unnamed

import android.view.KeyEvent
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class KeyEventMapper(val original: Any?) : KeyCodeMapper, PropertyDelegate<Any?> {

    /**
     * Upcasting to Any makes the delegation resolve to the primary constructor; without the cast
     * it would resolve to this same constructor.
     */
    constructor(pattern: DelimitedRanges) : this(pattern as Any)

    /**
     * thisRef and property are ignored, so every property delegated to this instance gets the same
     * AuthTokenStore lookup.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val container: ContainerRegistry = (original as Container).registry()
        val type = AuthTokenStore::class
        // Types listed in SUPPORTED_TYPES are keyed by their full reified type via typeOf; any
        // other type is keyed by its KClass alone.
        val key: Key = when {
            type in SerializableTypeRegistry.SUPPORTED_TYPES -> {
                DependencyKey.ByType(typeOf<AuthTokenStore>())
            }

            else -> {
                DependencyKey.ByClass(type)
            }
        }
        // The registry is cast to Component before the request, so a registry that is not a
        // Component throws ClassCastException here.
        return (container as Component).request(key).get()
    }

    override fun mapKeyCode(event: KeyEvent): Int {
        // Returns an integer code for the event, or 0 when no binding matches. Branches are
        // checked in order, so Ctrl+Shift comes before Ctrl alone: Ctrl+Shift+Z gives 47, while
        // Ctrl+Shift+A gives 0 rather than the 17 of Ctrl+A.
        return when {
            event.isCtrlPressed && event.isShiftPressed -> {
                val key = event.keyCode.toKey()
                when {
                    key.isSameKey(ShortcutKeys.Z) -> {
                        47
                    }

                    else -> 0
                }
            }

            event.isCtrlPressed -> {
                // Only this Ctrl-only path reads the key through getKeyId; the other paths convert
                // keyCode with toKey.
                val key = event.getKeyId()
                when {
                    // Ctrl+A and Ctrl+Enter share code 17.
                    key.isSameKey(ShortcutKeys.A) || key.isSameKey(ShortcutKeys.Enter) -> {
                        17
                    }

                    key.isSameKey(ShortcutKeys.C) -> {
                        18
                    }

                    key.isSameKey(ShortcutKeys.V) -> {
                        19
                    }

                    key.isSameKey(ShortcutKeys.X) -> {
                        26
                    }

                    // Ctrl+S yields 47, the same code as Ctrl+Shift+Z, while plain Ctrl+Z yields
                    // 46.
                    key.isSameKey(ShortcutKeys.S) -> {
                        47
                    }

                    key.isSameKey(ShortcutKeys.Z) -> {
                        46
                    }

                    else -> 0
                }
            }

            // From here on Ctrl is not pressed, and Shift selects between the two tables below.
            event.isCtrlPressed.not() -> {
                when {
                    // Shift versions of the navigation keys get their own codes, e.g. Shift+Left
                    // gives 27 against 1 for Left alone.
                    event.isShiftPressed -> {
                        val key = event.keyCode.toKey()
                        when {
                            key.isSameKey(ShortcutKeys.DirectionLeft) -> {
                                27
                            }

                            key.isSameKey(ShortcutKeys.DirectionRight) -> {
                                28
                            }

                            key.isSameKey(ShortcutKeys.DirectionUp) -> {
                                29
                            }

                            key.isSameKey(ShortcutKeys.DirectionDown) -> {
                                30
                            }

                            key.isSameKey(ShortcutKeys.MoveHome) -> {
                                31
                            }

                            key.isSameKey(ShortcutKeys.MoveEnd) -> {
                                32
                            }

                            key.isSameKey(ShortcutKeys.PageUp) -> {
                                39
                            }

                            key.isSameKey(ShortcutKeys.PageDown) -> {
                                40
                            }

                            // Shift+Enter gives 18, the same code as Ctrl+C and plain U.
                            key.isSameKey(ShortcutKeys.Enter) -> {
                                18
                            }

                            else -> 0
                        }
                    }

                    else -> {
                        // Reached with neither Ctrl nor Shift held; other modifiers are not
                        // checked. Any key not listed gives 0.
                        val key = event.keyCode.toKey()
                        when {
                            key.isSameKey(ShortcutKeys.DirectionLeft) -> {
                                1
                            }

                            key.isSameKey(ShortcutKeys.DirectionRight) -> {
                                2
                            }

                            key.isSameKey(ShortcutKeys.DirectionUp) -> {
                                11
                            }

                            key.isSameKey(ShortcutKeys.DirectionDown) -> {
                                12
                            }

                            key.isSameKey(ShortcutKeys.MoveHome) -> {
                                13
                            }

                            key.isSameKey(ShortcutKeys.MoveEnd) -> {
                                14
                            }

                            key.isSameKey(ShortcutKeys.PageUp) -> {
                                7
                            }

                            key.isSameKey(ShortcutKeys.PageDown) -> {
                                8
                            }

                            key.isSameKey(ShortcutKeys.Backspace) -> {
                                44
                            }

                            key.isSameKey(ShortcutKeys.Insert) -> {
                                20
                            }

                            key.isSameKey(ShortcutKeys.Delete) -> {
                                21
                            }

                            // Plain U, D and F reuse 18, 19 and 17, the codes of Ctrl+C, Ctrl+V
                            // and Ctrl+A.
                            key.isSameKey(ShortcutKeys.U) -> {
                                18
                            }

                            key.isSameKey(ShortcutKeys.D) -> {
                                19
                            }

                            key.isSameKey(ShortcutKeys.F) -> {
                                17
                            }

                            key.isSameKey(ShortcutKeys.Spacebar) -> {
                                45
                            }

                            else -> 0
                        }
                    }

                }
            }

            else -> 0
        }
    }

    /**
     * Moves [offset] to a boundary of the range that contains it: to its start when [direction] is -1,
     * past its end when [direction] is 1.
     */
    fun adjustToRange(offset: Int, direction: Int): Int {
        // An instance built from a Container throws ClassCastException here.
        val pattern = original as DelimitedRanges
        if (direction == -1) {
            // Ranges are scanned in order, and the first one containing offset decides: with 3..5,
            // offset 4 gives 3.
            for (range: IntRange in pattern.ranges) {
                val last = range.last
                if (offset <= last) {
                    val first = range.first
                    if (first <= offset && offset <= last) {
                        return first
                    }
                }
            }
            // An offset outside every range comes back unchanged; e.g. 7 with ranges 3..5 and
            // 8..10 stays 7.
            return offset
        }
        if (direction == 1) {
            for (range: IntRange in pattern.ranges) {
                val last = range.last
                if (offset <= last) {
                    val first = range.first
                    if (first <= offset) {
                        // One past the range end: with 3..5, offset 4 gives 6. A range ending at
                        // Int.MAX_VALUE wraps to Int.MIN_VALUE here.
                        return last + 1
                    }
                }
            }
            return offset
        }
        // Any direction other than -1 or 1, including 0, leaves offset as it is.
        return offset
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this through the class without the Companion
         * qualifier.
         */
        @JvmStatic
        fun buildSentryException(
            throwable: Throwable,
            mechanism: Mechanism?,
            threadId: Long?,
            frames: List<SentryStackFrame>?,
            snapshot: Boolean
        ): SentryException {
            val exceptionPackage = throwable.javaClass.getPackage()
            var className = throwable.javaClass.name
            val exception = SentryException()
            val message = throwable.message
            if (exceptionPackage != null) {
                // Strips the package prefix, so com.example.FooError in package com.example
                // becomes FooError; a nested Outer$Inner keeps its $ part.
                className = className.replace(exceptionPackage.name + ".", "")
            }
            // When getPackage returns null, the class name stays whole and module is set to null.
            val packageName = exceptionPackage?.name
            // A stack trace is attached only for a non-empty frame list; null or empty frames
            // leave stacktrace unset, and snapshot is set only when requested.
            if (frames != null && frames.isNotEmpty()) {
                val stackTrace = SentryStackTrace(frames)
                if (snapshot) {
                    stackTrace.snapshot = true
                }
                exception.stacktrace = stackTrace
            }
            // threadId and mechanism may be null and are stored as given; value is the throwable's
            // message, which may also be null.
            exception.threadId = threadId
            exception.type = className
            exception.mechanism = mechanism
            exception.module = packageName
            exception.value = message
            return exception
        }
    }
}
