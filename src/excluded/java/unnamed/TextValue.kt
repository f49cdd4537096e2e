/*
 * An API entry whose name is its own string value; all instances share one Info built once in the
 * companion.
 */
package unnamed

class TextValue(
    override val value: String,
) : ApiEntry() {

    override val name: String get() = value

    override val info: ApiEntry.Info get() = INFO

    companion object {
        val INFO = ApiEntry.Info(
            ValueFormat.Version.V_1,
            ValueFormat.Version.V_2,
            SupportLevel.OPTIMAL,
        )
    }
}
