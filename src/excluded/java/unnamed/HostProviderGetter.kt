/*
 * Returns the host's lazily created provider value, cast to ProviderValue.
 */
package unnamed

class HostProviderGetter(
    private val host: AppComponents,
) : Function0<ProviderValue> {
    override fun invoke() = host.providerValueLazy.value as ProviderValue
}
