/*
 * Returns the host's lazily created value holder, cast to StringValueHolder.
 */
package unnamed

class HostStateGetter(
    private val host: AppComponents,
) : Function0<StringValueHolder> {
    override fun invoke() = host.stringValueHolderLazy.value as StringValueHolder
}
