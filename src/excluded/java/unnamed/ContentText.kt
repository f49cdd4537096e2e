/*
 * Entry whose name joins each part's text and code in list order with no separator; an empty list
 * gives an empty name.
 */
package unnamed

class ContentText(override val value: List<ContentTextPart>) : ApiEntry() {
    override val name: String
        get() = buildString {
            value.forEach { action ->
                append(action.text)
                append(action.code)
            }
        }
    override val info: ApiEntry.Info
        get() = INFO

    companion object {
        val INFO = ApiEntry.Info(Schema.Version.V_1, null, Stability.STABLE)
    }
}
