/*
 * Declares loaders that read message and container types into lists. The query and message loaders
 * return List<A>, the event, block and class loaders return an untyped ArrayList, and the callable
 * and parameter loaders return List<*>.
 */
package unnamed

import java.util.ArrayList

interface ElementConverter<A> {
    fun loadEvent(message: EventMessage2, lookup: ItemTextLookup): ArrayList<*>

    fun loadQuery(container: ProtoContainer, config: QueryRequest): List<A>

    fun loadBlock(block: BlockMessage, lookup: ItemTextLookup): ArrayList<*>

    fun loadCallable(container: ProtoContainer, element: LiteMessages.Element, kind: CallableKind): List<*>

    fun loadMessage(container: ProtoContainer, option: ProtoMessage2): List<A>

    fun loadCallableExtra(container: ProtoContainer, element: LiteMessages.Element, kind: CallableKind): List<*>

    fun loadQueryExtra(container: ProtoContainer, config: QueryRequest): List<A>

    fun loadParameter(
        container: ProtoContainer,
        element: LiteMessages.Element,
        kind: CallableKind,
        index: Int,
        parameter: ParameterMessage
    ): List<*>

    fun loadClass(container: ProtoContainer.ClassContainer): ArrayList<*>
}
