/*
 * An API entry whose name and value are both the given string, sharing one version-1 unique info.
 */
package unnamed

class UniqueStringValue(private val stringValue: String) : ApiEntry() {

    override val name: String = stringValue
    override val info: EntryInfo = INFO
    override val value: Any = stringValue

    companion object {
        private val INFO = EntryInfo(Version.V_1, null, Uniqueness.UNIQUE)
    }
}
