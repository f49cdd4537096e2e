/*
 * Reads the owner's deferredDependency value again on every call.
 */
package unnamed

class StateProvider3(private val owner: AppComponents) : Function0<LongValue3> {
    override fun invoke(): LongValue3 = owner.deferredDependency.value
}
