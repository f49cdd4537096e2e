/*
 * Supplies the StringOption held in the holder's deferredDependency28 on each call.
 */
package unnamed

class LazyStringOptionProvider(val holder: AppComponents) : Function0<StringOption> {
    override fun invoke(): StringOption = holder.deferredDependency28.value
}
