/*
 * Declares a contract with three mutable string lists, a name getter, dismiss and pause callbacks
 * on a ComposeVisitor, and overloads of getName and getSupportedTypes that differ by parameter and
 * return types.
 */
package unnamed

interface FeatureCatalog {

    val names: MutableList<String>

    val supportedTypes: MutableList<String>
    val structure: MutableList<String>

    fun getName(): String

    fun getName(DropletFlagsStructure: ComposeVisitor, AndroidFlagsValidator: ColorSchemeCache): Map<String, Any>

    fun getSupportedTypes(AndroidFlagsValidator: ComposeVisitor, bias1: ColorSchemeCache): MutableList<SctValidity>

    fun onDismiss(DropletFlagsStructure: ComposeVisitor)

    fun onPause(navigator: ComposeVisitor)

    fun getSupportedTypes(guideView: LocationCatalogItem, navigator: ColorSchemeCache): ColorSchemeCache
}
