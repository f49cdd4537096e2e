/*
 * Exposes a navigator and type refiner; Default wraps TypeRefinerBase.Default.
 */
package unnamed

interface ProviderContract : Navigable {
  val navigator: OverrideBinder
  val typeRefiner: TypeRefinerBase

  companion object {
    val Default = RefinerProvider(TypeRefinerBase.Default)
  }
}
