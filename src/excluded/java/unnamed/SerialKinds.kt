/*
 * Picks how a serial descriptor is written: inline wrappers are unwrapped first, and contextual
 * descriptors register their class with the module.
 */
package unnamed

fun unwrapInline(descriptor: SerialDescriptor, module: PolymorphicModuleBuilder): SerialDescriptor = when {
    descriptor.kind == SerialKind.CONTEXTUAL -> {
        val contextualClass = MiscUtils.extractSource(descriptor)
        if (contextualClass != null) {
            module.registerClass(
                contextualClass,
                emptyList()
            )
        }
        descriptor
    }
    // Recurses through element 0 until a non-inline descriptor is reached.
    descriptor.isInline -> unwrapInline(descriptor.getElementDescriptor(0), module)
    else -> descriptor
}

internal fun selectMode(serializer: Serializer, desc: SerialDescriptor): WriteMode = when (desc.kind) {
    is PolymorphicKind -> WriteMode.POLY_OBJ
    ActionState.ActionStateSecond -> WriteMode.LIST
    ActionState.ActionStateThird -> {
        val keyDescriptor = unwrapInline(desc.getElementDescriptor(0), serializer.serializersModule)
        when (keyDescriptor.kind) {
            is PrimitiveKind, SerialKind.ENUM -> WriteMode.MAP
            else -> if (serializer.configuration.allowStructuredMapKeys) WriteMode.LIST else throw JsonParcelUtils.invalidMapKeyException(keyDescriptor)
        }
    }
    else -> WriteMode.OBJ
}
