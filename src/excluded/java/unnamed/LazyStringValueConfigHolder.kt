/*
 * Returns the current value of AppComponents.lazyStringValueConfig each time it is invoked.
 */
package unnamed

class LazyStringValueConfigHolder(val owner: AppComponents) : Function0<StringValueConfig> {
    override fun invoke(): StringValueConfig = owner.lazyStringValueConfig.value
}
