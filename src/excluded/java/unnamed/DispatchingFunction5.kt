/*
 * Runs one of three computations chosen by kind, casting payload to the type that branch needs.
 * Kind 0 builds type-alias constructors from the underlying class's constructors. Kind 1 reads a
 * value class's representation from its metadata. Any other kind indexes enum-entry resources by
 * name. Nothing is cached, so each invoke redoes the work, and a payload of the wrong type fails
 * with ClassCastException at the cast.
 */
package unnamed

class DispatchingFunction5(
    private val kind: Int,
    private val payload: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Constructors of the underlying class, re-exposed through the type alias
                val typeAlias = payload as Descriptor
                // The payload must be both a Descriptor and a ClassDescriptorImpl; the second view
                // supplies the underlying class and expanded type.
                val deserialized = typeAlias as ClassDescriptorImpl
                val classDescriptor = deserialized.classDescriptor
                // An alias with no underlying class yields an empty constructor list.
                if (classDescriptor == null) {
                    emptyList<Any>()
                } else {
                    // Any constructor for which a step returns null via return@line is dropped, so
                    // the result may be shorter than the class's constructor list.
                    classDescriptor.constructors.mapNotNull line@{ classConstructor ->
                        val storageManager = typeAlias.storageManager
                        val substitutor =
                            if (deserialized.classDescriptor == null) null
                            else TypeSubstitutor.create(deserialized.expandedType)
                        if (substitutor == null) return@line null
                        // If substituting the expanded type into this constructor fails, the
                        // constructor is skipped.
                        val substituted = classConstructor.substitute(substitutor) ?: return@line null
                        // The descriptor is created before its parts because the value and
                        // receiver parameters below are owned by it, and it is completed by
                        // initialize afterwards.
                        val aliasConstructor = TypeAliasConstructorDescriptor(
                            storageManager,
                            typeAlias,
                            substituted,
                            null,
                            classConstructor.annotations,
                            classConstructor.kind,
                            typeAlias.source
                        )
                        // Copies the class constructor's parameters with types substituted and
                        // aliasConstructor as their owner; a null result skips the constructor.
                        val valueParameters = FunctionDescriptorImpl.getSubstitutedValueParameters(
                            aliasConstructor, classConstructor.valueParameters, substitutor, false, false, null
                        ) ?: return@line null
                        // Flexible return types are narrowed to their lower bound, and the alias's
                        // default type is attached as the abbreviation.
                        val returnType = substituted.returnType.unwrap().lowerIfFlexible()
                            .withAbbreviation(deserialized.defaultType)
                        val dispatchReceiver = classConstructor.dispatchReceiverParameter
                        val emptyAnnotations = Annotations.EMPTY
                        // Only constructors with a dispatch receiver get one here, with its type
                        // substituted invariantly.
                        val receiverParameter = if (dispatchReceiver != null) {
                            DescriptorFactory.createReceiverParameter(
                                aliasConstructor,
                                substitutor.substitute(dispatchReceiver.type, Variance.INVARIANT),
                                emptyAnnotations
                            )
                        } else null
                        val ownerClass = deserialized.classDescriptor
                        // Context receivers are named by position: the one at index 1 is named
                        // PREFIX + "_1".
                        val contextReceivers = if (ownerClass != null) {
                            classConstructor.contextReceiverParameters.mapIndexed { index, receiver ->
                                val receiverType = substitutor.substitute(receiver.type, Variance.INVARIANT)
                                // Assumes every context receiver value is an
                                // ImplicitContextReceiver; any other kind fails this cast.
                                val label = (receiver.value as ImplicitContextReceiver).customLabelName
                                ReceiverParameterDescriptorImpl(
                                    ownerClass,
                                    ContextClassReceiver(ownerClass, receiverType, label),
                                    emptyAnnotations,
                                    Name.identifier(ContextReceiverNames.PREFIX + "_" + index)
                                )
                            }
                        } else emptyList()
                        // Completes the descriptor with no extension receiver, the alias's own
                        // type parameters and visibility, and FINAL modality.
                        aliasConstructor.initialize(
                            receiverParameter,
                            null,
                            contextReceivers,
                            typeAlias.declaredTypeParameters,
                            valueParameters,
                            returnType,
                            Modality.FINAL,
                            typeAlias.visibility
                        )
                        aliasConstructor
                    }
                }
            }
            1 -> {
                // Value class representation from the metadata, with a fallback for metadata older than 1.5.1
                val classDescriptor = payload as DeserializedClassDescriptor
                // Only inline or value classes have a representation; all others fall through to
                // null.
                if (classDescriptor.isInline || classDescriptor.isValue) {
                    val context = classDescriptor.context
                    val nameResolver = context.nameResolver
                    val typeDeserializer = context.typeDeserializer
                    val simpleType: (TypeProto) -> UiTarget = typeDeserializer::simpleType
                    val propertyType: (Name) -> UiTarget? = classDescriptor::getValueClassPropertyType
                    val proto = classDescriptor.classProto
                    val typeTable = context.typeTable
                    // A non-empty underlying-name list marks a multi-field value class.
                    val representation = if (proto.multiFieldValueClassUnderlyingNameList.size > 0) {
                        val names = proto.multiFieldValueClassUnderlyingNameList.map { nameResolver.getName(it) }
                        val counts = Pair(
                            proto.multiFieldValueClassUnderlyingTypeIdList.size,
                            proto.multiFieldValueClassUnderlyingTypeList.size
                        )
                        // Types must come wholly from type ids or wholly from inline types, one
                        // per name. With 2 names, (2, 0) reads the type table, (0, 2) uses the
                        // inline list, and (1, 1) raises the error.
                        val types: List<TypeProto> = when (counts) {
                            Pair(names.size, 0) -> {
                                proto.multiFieldValueClassUnderlyingTypeIdList.map { typeTable.get(it) }
                            }
                            Pair(0, names.size) -> {
                                proto.multiFieldValueClassUnderlyingTypeList
                            }
                            else -> error(
                                "class ${nameResolver.getName(proto.fqName)} has illegal multi-field value class representation"
                            )
                        }
                        // Pairs each property name with its deserialized type, in order.
                        MultiFieldValueClassRepresentation(names.zip(types.map(simpleType)))
                    } else if (proto.hasInlineClassUnderlyingPropertyName()) {
                        val propertyName = nameResolver.getName(proto.inlineClassUnderlyingPropertyName)
                        // An inline type in the proto is preferred over a type-table id.
                        val type = if (proto.hasInlineClassUnderlyingType()) {
                            proto.inlineClassUnderlyingType
                        } else if (proto.hasInlineClassUnderlyingTypeId()) {
                            typeTable.get(proto.inlineClassUnderlyingTypeId)
                        } else {
                            null
                        }
                        // Without either proto type, the type is looked up from the class's
                        // property of that name, and an error is raised if that also fails.
                        val underlyingType = type?.let(simpleType) ?: propertyType(propertyName)
                            ?: error(
                                "cannot determine underlying type for value class " +
                                    "${nameResolver.getName(proto.fqName)} with property $propertyName"
                            )
                        InlineClassRepresentation(propertyName, underlyingType)
                    } else {
                        null
                    }
                    // Returns from invoke directly, skipping the old-metadata fallback.
                    if (representation != null) return representation
                    if (!classDescriptor.metadataVersion.isAtLeast(1, 5, 1)) {
                        val primaryConstructor = classDescriptor.getUnsubstitutedPrimaryConstructor()
                            ?: error("Inline class has no primary constructor: $classDescriptor")
                        // Uses the first primary-constructor parameter's name; first() throws if
                        // that constructor has no parameters.
                        val name = primaryConstructor.valueParameters.first().name
                        val underlyingType = classDescriptor.getValueClassPropertyType(name)
                            ?: error("Value class has no underlying property: $classDescriptor")
                        return InlineClassRepresentation(name, underlyingType)
                    }
                }
                // Non-value classes, and metadata at 1.5.1 or later without representation fields,
                // give null.
                null
            }
            else -> {
                // Collects enum-entry resources keyed by name; when two share a name, the later
                // one wins.
                val paramClause = payload as PsiRecordComponentBase
                val ctor = paramClause.constructs.resources.filter { it.isEnumEntry() }
                ctor
                    .associateBy { it.getName() }
            }
        }
    }
}
