/*
 * Dispatches on kind to one of five unrelated one-argument callbacks, each casting p1 and data to
 * the types it expects. A mismatched pair fails with a ClassCastException. Kind 0 applies a store
 * function, 1 deserializes a type alias, 2 tests visibility, 3 fills a function scope, and any
 * other kind reports a card tokenization failure.
 */
package unnamed

import java.io.ByteArrayInputStream
import kotlin.coroutines.Continuation

class MultiKindFunction(val kind: Int, val data: Any?) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        // Only the first list element is read, so an empty list throws.
        val list = p1 as List<*>
        val store =
          list.get(0) as Store<ApplicationState, IAction>
        return (data as Function1<Store<ApplicationState, IAction>, Any?>).invoke(store)
      }

      1 -> {
        val key = p1 as DeclarationName
        val entry = data as MapHolder.MapEntry
        // A key absent from the map gives null bytes, and the method then returns null.
        val bytes = entry.map.get(key)
        var descriptor: DeserializedTypeAlias? = null
        if (bytes != null) {
          val stream = ByteArrayInputStream(bytes)
          val holder = entry.holder
          val registry = holder.context.components.extensionRegistry
          // Reads a length-prefixed message using the registry for extensions. A null result also
          // leads to a null return.
          val typeAlias = TypeAliasProto.PARSER.parseDelimitedFrom(stream, registry) as TypeAliasProto?
          if (typeAlias != null) {
            val memberDeserializer = holder.context.memberDeserializer
            val annotations = typeAlias.annotationList.map {
              memberDeserializer.annotationDeserializer.deserializeAnnotation(
                it, memberDeserializer.context.nameResolver
              )
            }
            val context = memberDeserializer.context
            val annotationSet = if (annotations.isEmpty()) AnnotationSet.EMPTY else ListAnnotationSet(annotations)
            val visibility = ProtoVisibilityMapping.descriptorVisibility(
              ProtoFlags.VISIBILITY.get(typeAlias.flags) as ProtoVisibility
            )
            val storageManager = context.components.storageManager
            val name = nameAt(context.nameResolver, typeAlias.name)
            // The descriptor is built before its type deserializer, which comes from a child
            // context created with it. initialize completes it afterward.
            descriptor = DeserializedTypeAlias(
              storageManager, context.containingDeclaration, annotationSet, name, visibility,
              typeAlias, context.nameResolver, context.typeTable, context.versionRequirementTable,
              context.containerSource
            )
            val typeDeserializer = context.childContext(descriptor, typeAlias.typeParameterList).typeDeserializer
            val ownTypeParameters = typeDeserializer.ownTypeParameters()
            // For example, bitField 0x0C takes the inline underlyingType because bit 4 is checked
            // first. Bit 8 alone reads typeTable at underlyingTypeId, and neither bit throws.
            val typeTable = context.typeTable
            // the type is stored either inline or as an index into the type table
            val underlyingType =
              if ((typeAlias.bitField and 4) == 4) typeAlias.underlyingType
              else if ((typeAlias.bitField and 8) != 8) throw IllegalStateException("No underlyingType in ProtoBuf.TypeAlias")
              else typeTable.get(typeAlias.underlyingTypeId)
            val underlying = typeDeserializer.computeExpandedType(underlyingType, false)
            // The expanded type follows the same rule with 0x10 for inline and 0x20 for a table
            // index. For example, bitField 0x30 uses the inline expandedType.
            val expandedType =
              if ((typeAlias.bitField and 0x10) == 16) typeAlias.expandedType
              else if ((typeAlias.bitField and 0x20) != 32) throw IllegalStateException("No expandedType in ProtoBuf.TypeAlias")
              else typeTable.get(typeAlias.expandedTypeId)
            descriptor.initialize(
              ownTypeParameters, underlying, typeDeserializer.computeExpandedType(expandedType, false)
            )
            return descriptor
          }
        }
        return descriptor
      }

      2 -> {
        val member = p1 as Signature3
        // True only for a non-private member for which findOverride against data returns null.
        return !DescriptorVisibilities.isPrivate(member.visibility) && DescriptorVisibilities.findOverride(
          DescriptorVisibilities.fakeVisibility, member,
          data as ReferencingDeclaration
        ) == null
      }

      3 -> {
        val scope: DslBuilder.Scope.FunctionScope = p1 as DslBuilder.Scope.FunctionScope
        val qualifiers = AnnotationConstants.DEFAULT
        val typeName = data as String
        scope.addQualifiers(typeName, qualifiers)
        scope.addQualifiers(typeName, qualifiers)
        scope.addQualifiers(typeName, qualifiers)
        // Marks the scope's return type as boolean, while the callback itself returns Unit.
        scope.addReturnType(PrimitiveKind.BOOLEAN)
        return Unit
      }

      else -> {
        // p1 is the error message. It is logged, then carried in a CreateCardClientError with
        // TOKENIZATION_FAILED.
        val msg = p1 as String
        SharedHelpers.log.trackBillingAddCardTokenizeFail("CHECKOUTV2", "Checkout tokenization failed with error: " + msg)
        val provider = TokenizationProvider.CHECKOUTV2
        val errorCode = CreateCardErrorCode.TOKENIZATION_FAILED
        val error = CreateCardClientError(errorCode, msg)
        // The result holds the provider and the error, with both nulls before it. The continuation
        // is resumed with a success that wraps this failure, so the awaiting caller reads the
        // error from the outcome rather than catching an exception.
        val result = TokenizationResult(provider, null, null, error)
        (data as Continuation<Any>).resumeWith(Result.success(TokenizationOutcome(result)))
        return Unit
      }
    }
  }
}
