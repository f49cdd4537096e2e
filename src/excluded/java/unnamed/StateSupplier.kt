/*
 * Supplies a StringMapValue on each call by reading holder.deferredDependency05.value.
 */
package unnamed

class StateSupplier(val holder: AppComponents) : Function0<StringMapValue> {

    override fun invoke(): StringMapValue {
        return holder.deferredDependency05.value
    }
}
