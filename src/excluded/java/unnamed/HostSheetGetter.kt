/*
 * Returns the host's lazily created string signal, cast to StringSignal.
 */
package unnamed

class HostSheetGetter(
    private val host: AppComponents,
) : Function0<StringSignal> {
    override fun invoke() = host.stringSignalLazy.value as StringSignal
}
