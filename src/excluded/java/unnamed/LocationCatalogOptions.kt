/*
 * Configures an optional builder: contact options first, then an optional
 * LocationClassDiscriminator entry.
 */
package unnamed

object LocationCatalogOptions : (FormatBuilder.OptionalBuilder) -> Unit {

    override fun invoke(options: FormatBuilder.OptionalBuilder) {
        options.contactOptions()
        options.optional("", LocationClassDiscriminator)
    }
}
