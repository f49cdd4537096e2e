/*
 * Supplies the holder's deferredDependency05 value, failing unless it is a StringMapValue.
 */
package unnamed

class LazyValueProvider(val holder: AppComponents) : Function0<StringMapValue> {
    override fun invoke(): StringMapValue {
        return holder.deferredDependency05.value as StringMapValue
    }
}
