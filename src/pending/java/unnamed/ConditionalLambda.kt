/*
 * One function object whose behaviour is fixed by the constructor that built it. The arity
 * constructor makes it switch a Toggle off, and the EntrySource constructor makes it format a
 * NamedEntry as text.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConditionalLambda : Lambda<Any?>, (Any?) -> Any? {
    // Selects which of the two functions this instance runs
    private val kind: Int

    /**
     * Every arity, including the 1 that INSTANCE passes, selects kind 0, so the shared instance is
     * the toggle variant.
     */
    constructor(arity: Int) : super(arity) {
        kind = 0
    }

    constructor(owner: EntrySource) : super(1) {
        kind = 1
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val toggle = value as Toggle
                if (toggle.isOn) {
                    toggle.isOn = false
                }
                return Unit
            }
            else -> {
                // An entry named Foo with description bar gives 'Foo' bar.
                val entry = value as NamedEntry
                return "'" + entry.name + "' " + entry.description
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ConditionalLambda(1)
    }
}
