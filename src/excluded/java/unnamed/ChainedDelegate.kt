/*
 * Forwards each ResultSource2 property to the settable parent; without one, result is CONTRACT and
 * the others null.
 */
package unnamed

class ChainedDelegate : ResultSource2 {

    var parent: ResultSource2? = null

    override val result: ResultKind
        get() = parent?.result ?: ResultKind.CONTRACT

    override val description: String?
        get() = parent?.description

    override val label: String?
        get() = parent?.label

    override val title: String?
        get() = parent?.title
}
