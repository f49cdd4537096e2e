/*
 * Signal wrapping a fixed string, used as both its name and its value. All instances share info
 * marking it added in V_1, never removed and stable.
 */
package unnamed

public class StringSignal public constructor(@JvmField val value: String) : ApiEntry() {
    override val name: String
        get() = value

    override val info: ApiEntry.Info
        get() = Companion.INFO

    override fun getValue(): Any {
        return value
    }

    public companion object {
        val INFO: ApiEntry.Info = ApiEntry.Info(Fingerprinter.Version.V_1, null, SignalStability.STABLE)
    }
}
