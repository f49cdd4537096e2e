/*
 * Copies the element lists collected in a DescriptorBuilder into arrays and answers the
 * SerialDescriptor queries from them, by index or through a name-to-index map built once. Equality
 * and the hash both start from the serial name and the type parameter descriptors. Equals then
 * also checks the element count and each element's serial name and kind, but never element names,
 * annotations or optional flags.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * [SerialDescriptor] built from the elements collected in a [DescriptorBuilder].
 */
public class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    private val elementCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor, KeyProvider {
    override val annotations: List<Annotation> = builder.annotations
    internal val elementNames: Array<String> = @Suppress("UNCHECKED_CAST") (builder.elementNames.toTypedArray() as Array<String>)
    /**
     * A separate HashSet of the names, returned as-is by getElementNames.
     */
    private val elementNameSet = builder.elementNames.toHashSet()
    internal val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    /**
     * The array size follows the builder's optional list, not elementCount.
     */
    private val elementOptional: BooleanArray = BooleanArray(builder.elementOptional.size).apply {
        builder.elementOptional.forEachIndexed { i, element -> this[i] = element }
    }
    /**
     * If a name occurs twice, associate keeps the later index, so lookups return the last
     * position.
     */
    private val elementIndices = elementNames.withIndex().associate { (i, name) -> name to i }
    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toTypedArray()

    override fun getElementNames(): Set<String> = elementNameSet

    override val elementsCount: Int
        get() = elementCount

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override val isNullable: Boolean
        get() = false

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override val isInline: Boolean
        get() = false

    /**
     * Computed on the first hashCode call and then reused, because every input is fixed at
     * construction.
     */
    private val hashCodeValue: Int by lazy {
        computeHashCode(serialName, typeParameterDescriptors)
    }

    override fun hashCode(): Int = hashCodeValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        // Checked before the loop so that both sides walk the same number of elements.
        if (elementCount != other.elementCount) return false
        for (index in 0 until elementCount) {
            if (elementDescriptors[index].serialName != other.elementDescriptors[index].serialName) return false
            if (elementDescriptors[index].kind != other.elementDescriptors[index].kind) return false
        }
        return true
    }

    /**
     * For example, serial name "Point" with elements x and y, each typed kotlin.Int, gives
     * "Point(x: kotlin.Int, y: kotlin.Int)".
     */
    override fun toString(): String =
        (0 until elementCount).joinToString(", ", "$serialName(", ")") { "${elementNames[it]}: ${elementDescriptors[it].serialName}" }
}
