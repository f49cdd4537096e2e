/*
 * Returns the owner's lazily created value, casting it to StringListValue on each call.
 */
package unnamed

class ProviderValueGetter(
    private val owner: AppComponents,
) : Function0<StringListValue> {

    override fun invoke(): StringListValue {
        return owner.lazyStringListValue.value as StringListValue
    }
}
