package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The elements of the JsonElement descriptor (MultiCaseFunction case 6). Written from their caller: no file of the
// first commit holds them. Each function gives one element kind's descriptor; the int is the case number its
// caller passes.

/** A descriptor built on first use, so descriptors that refer to each other can be declared. */
@OptIn(SealedSerializationApi::class)
class LazyDescriptor(computeDescriptor: () -> SerialDescriptor) : SerialDescriptor {
    private val original: SerialDescriptor by lazy(computeDescriptor)

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

class PrimitiveDescriptorFunction : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = JsonPrimitive.serializer().descriptor
}

class NullDescriptorFunction(val caseIndex: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = JsonNull.serializer().descriptor
}

class LiteralDescriptorFunction(val caseIndex: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}

class ObjectDescriptorFunction(val caseIndex: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = JsonObject.serializer().descriptor
}

class ArrayDescriptorFunction(val caseIndex: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = JsonArray.serializer().descriptor
}
