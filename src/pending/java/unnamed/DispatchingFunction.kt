/*
 * Each instance fixes its branch at construction. invoke casts both arg and payload to the types
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

// Runs one of several function bodies, chosen by [type]
class DispatchingFunction(
    val type: Int,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Keeps only the descriptor, as the payload for type 2; context, scope and table are ignored.
     */
    constructor(
        descriptor: FunctionDescriptor,
        context: SupertypeContext,
        scope: StorageScope,
        table: TypeTable
    ) : this(2, descriptor)

    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val list = arg as List<*>
                return (payload as AsParentReference).invoke(list[0] as Store<*, *>)
            }
            1 -> {
                val builder = arg as DslBuilder.Companion.FunctionBuilder
                val qualifiers = AnnotationConstants.defaultQualifiers
                builder.parameter(payload as String, qualifiers, qualifiers, qualifiers)
                return Unit
            }
            2 -> {
                val kotlinTypeRefiner = arg as TypeRefinerBase
                val descriptor = TypeMapper.findClassDescriptor(payload as FunctionDescriptor)
                if (descriptor != null) {
                    kotlinTypeRefiner.visitClassDescriptor(descriptor)
                }
                // Returns null whether or not a class descriptor was found.
                return null
            }
            else -> {
                arg as String
                // Every other type counts calls: it returns the counter's current value and then
                // increments it, so 3 is returned and 4 is left.
                return ((payload as CounterHolder).counter as AtomicInteger).getAndIncrement()
            }
        }
    }
}
