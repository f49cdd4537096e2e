/*
 * Looks up values stored for a property of a compiled class and returns the part a selector picks
 * out. buildRequest asks for the PROPERTY_GETTER kind through GetterValueSelector, and
 * buildResponse asks for the PROPERTY kind through PropertyConstantSelector. Both go through
 * loadAnnotations, which finds the binary class, builds the member signature, fetches that class's
 * MemberStorage from memberCache and applies the selector.
 */
package unnamed

abstract class AbstractMemberLoader<A, C>(
    storageManager: ModuleName,
    finder: ClassLoaderFinder,
) : BaseAnnotationLoader<A, MemberStorage<out A, out C>>(finder), RequestConverter<A, C> {
    /**
     * Holds MemberStorage per binary class, produced by StorageLoader over this loader;
     * loadAnnotations reaches it through the MemoizedFunction cast.
     */
    @JvmField
    val memberCache: Transformer<BinaryClass, MemberStorage<A, C>> =
        storageManager.createMemoized(StorageLoader(0, this))

    override fun buildRequest(container: ProtoContainer, proto: QueryRequest, expectedType: MemberSignature2): C? {
        return loadAnnotations(
            container,
            proto,
            MemberKind.PROPERTY_GETTER,
            expectedType,
            GetterValueSelector.INSTANCE,
        )
    }

    override fun buildResponse(container: ProtoContainer, proto: QueryRequest, expectedType: MemberSignature2): C? {
        return loadAnnotations(
            container,
            proto,
            MemberKind.PROPERTY,
            expectedType,
            PropertyConstantSelector.INSTANCE,
        )
    }

    fun loadAnnotations(
        container: ProtoContainer,
        proto: QueryRequest,
        kind: MemberKind,
        expectedType: MemberSignature2,
        selector: (MemberStorage<out A, out C>, CallableSignature) -> C?,
    ): C? {
        val flagValue = ProtoFlags.constantFlag.get(proto.flags)
        val isSpecial = ProtoChecks.isSpecialField(proto)
        // Every instance must also be a ConcreteMemberLoader, or this cast throws
        // ClassCastException.
        val metadataVersion = (this as ConcreteMemberLoader).metadataVersion
        var binaryClass = BaseAnnotationLoader.Companion.findClass(
            container,
            true,
            true,
            flagValue,
            isSpecial,
            classFinder,
            metadataVersion,
        )

        // When the finder returns nothing, a class container whose source is a BinarySourceElement
        // still supplies its class; any other container ends the lookup with null.
        if (binaryClass == null) {
            binaryClass = if (container is ProtoContainer.ClassContainer) {
                val source = container.source
                val element = if (source is BinarySourceElement) source else null
                element?.binaryClass
            } else {
                null
            }
        }

        if (binaryClass == null) {
            return null
        }

        val version = binaryClass.classHeader().version
        val reference = MetadataVersions.reference
        // True when the class header's version is at least the reference major.minor.patch;
        // memberSignature gets it as its last argument.
        val isSupported = version.isAtLeast(reference.major, reference.minor, reference.patch)
        val signature = BaseAnnotationLoader.memberSignature(
            proto,
            container.nameResolver,
            container.typeTable,
            kind,
            isSupported,
        ) ?: return null
        val storage = (memberCache as ModuleName.MemoizedFunction).invoke(binaryClass)
        // A null signature or a null selector result makes the whole call return null.
        @Suppress("UNCHECKED_CAST")
        var result: Any? = (selector as (Any?, Any?) -> Any?).invoke(storage, signature) ?: return null

        // When the expected type is unsigned, signed constants are rewrapped as unsigned ones with
        // the same bits, so a ByteConstant holding -1 becomes UByteConstant(-1); other constants
        // pass through unchanged.
        if (UnsignedTypes.isUnsignedType(expectedType)) {
            result = result as ConstantValueBase<*>
            if (result is ByteConstant) {
                result = UByteConstant((result.value as Number).toByte())
            } else if (result is ShortConstant) {
                result = UShortConstant((result.value as Number).toShort())
            } else if (result is IntConstant) {
                result = UIntConstant((result.value as Number).toInt())
            } else if (result is LongConstant) {
                result = ULongConstant((result.value as Number).toLong())
            }
        }

        @Suppress("UNCHECKED_CAST")
        return result as C
    }
}
