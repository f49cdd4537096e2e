/*
 * Exposes a list of option items, their state and an enabled flag.
 */
package unnamed

interface OptionsSource : OptionsBase, OptionsHolder {
    fun items(): List<OptionItem>

    fun state(): OptionsState

    fun isEnabled(): Boolean
}
