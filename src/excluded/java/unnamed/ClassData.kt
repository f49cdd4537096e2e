/*
 * Bundles a class's proto, its name resolver, metadata version and source element.
 */
package unnamed

data class ClassData(
    val nameResolver: ProtoNameResolver,
    val classProto: ClassProto,
    val metadataVersion: ProtoMetadataVersion,
    val sourceElement: ClassSource
)
