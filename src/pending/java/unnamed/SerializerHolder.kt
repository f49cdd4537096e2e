/*
 * Builds one LocalizedTextLayout from the default Serializer and ModuleBindings(14).
 */
package unnamed

object SerializerHolder {
    val serializer: LocalizedTextLayout =
        LocalizedTextLayoutFactory.create(
            Serializer.DEFAULT,
            ModuleBindings(14)
        )
}
