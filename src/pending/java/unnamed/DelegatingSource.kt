/*
 * Source node whose delegate access, description and source conversion all forward to the wrapped
 * delegate and cannot be overridden.
 */
package unnamed

abstract class DelegatingSource(val delegate: SourceDelegate) : SourceNode() {
    final override fun delegateNode(): SourceDelegate = delegate

    final override fun describe(): String = delegate.describe()

    final override fun toSource(): SourceNode = SourceNodes.wrap(delegate.rawSource())
}
