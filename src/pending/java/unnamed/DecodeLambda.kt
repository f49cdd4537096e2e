/*
 * Asks holder's decoder, which must be non-null, for certificates using binding's value and the
 * config key.
 */
package unnamed

class DecodeLambda(
  private val holder: DecoderHolder,
  private val binding: BindingRef,
  private val refs: ClassRefs
) : () -> Any? {
  override fun invoke(): Any? {
    return holder.decoder!!.getCertificates(binding.value(), refs.config.key)
  }
}
