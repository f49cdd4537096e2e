/*
 * Describes a class-kind serial structure whose element names and optional flags are filled in by
 * calling addParameter once per slot, in index order. The element descriptors are not stored: they
 * come lazily from the generated serializer's childSerializers. Name lookup works only after the
 * last slot is filled, because that is when the name-to-index map is built. Equality and the
 * cached hash both depend on the serial name and the element descriptors, not on the element
 * names.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.GeneratedSerializer

internal open class FunctionSignature(
    final override val serialName: String,
    private val serializer: GeneratedSerializer<*>,
    private val parameterCount: Int
) : SerialDescriptor, KeyProvider {
    /**
     * Starting at -1 lets the pre-increment in addParameter write slot 0 first.
     */
    private var addedCount = -1

    private val parameterNames = Array(parameterCount) { "[UNINITIALIZED]" }
    private val parameterAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(parameterCount)
    private val parameterNullable = BooleanArray(parameterCount)

    /**
     * Stays empty until every slot is added, so until then elementNames is empty and
     * getElementIndex returns -3 for any name.
     */
    private var indexByName: Map<String, Int> = emptyMap()
    /**
     * PUBLICATION mode may run childSerializers more than once under contention, but every reader
     * sees a single published result.
     */
    private val parameterTypes = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer.childSerializers() }
    private val parameterTypeArray = lazy(LazyThreadSafetyMode.PUBLICATION) {
        parameterTypes.value.map { it.descriptor }.toTypedArray()
    }
    /**
     * The hash is serialName's hash times 31 plus the content hash of the descriptor array,
     * computed once; it uses the same inputs that equals checks first, so equal signatures hash
     * alike.
     */
    private val hashCodeValue = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serialName.hashCode() * 31 + parameterTypeArray.value.contentHashCode()
    }

    override val kind: SerialKind
        get() = StructureKind.CLASS

    final override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false
    final override val annotations: List<Annotation>
        get() = emptyList()

    final override val elementsCount: Int
        get() = parameterCount

    final override fun getElementAnnotations(index: Int): List<Annotation>{
        // addParameter always stores null here, so an added slot yields an empty list; an index
        // outside 0 until parameterCount throws ArrayIndexOutOfBoundsException.
        return parameterAnnotations[index] ?: emptyList()
    }

    final override val elementNames: Set<String>
        get() = indexByName.keys

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return parameterTypes.value[index].descriptor
    }

    final override fun getElementIndex(name: String): Int {
        return  indexByName[name] ?: -3 // unknown element name
    }

    final override fun getElementName(index: Int): String {
        return parameterNames[index]
    }

    final override fun isElementOptional(index: Int): Boolean {
        return parameterNullable[index]
    }

    /**
     * Must be called exactly parameterCount times. With a parameterCount of 2, the first call
     * fills slot 0, the second fills slot 1 and builds the map, and a third call throws
     * ArrayIndexOutOfBoundsException.
     */
    fun addParameter(name: String, isOptional: Boolean){
        parameterNames[++addedCount] = name
        parameterNullable[addedCount] = isOptional
        parameterAnnotations[addedCount] = null
        if(addedCount == parameterCount -1){
            // If two parameters share a name, the later index overwrites the earlier one in the
            // map.
            indexByName = HashMap<String, Int>().apply {
                for (i in parameterNames.indices) {
                    this.put(parameterNames[i], i)
                }
            }
        }
    }

    /**
     * Element names and optional flags are not compared, so two signatures differing only in
     * parameter names are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is FunctionSignature) return false
        if(serialName != other.serialName) return false
        if(!parameterTypeArray.value.contentEquals(other.parameterTypeArray.value)) return false
        if(elementsCount != other.elementsCount) return false
        for(i in 0 until parameterCount){
            if ((getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName))
                return false;
            if ((getElementDescriptor(i).kind != other.getElementDescriptor(i).kind))
                return false;
        }
        return true
    }

    override fun hashCode(): Int= hashCodeValue.value

    override fun toString(): String {
        // For example, a serial name f with parameters a and b whose descriptors are named
        // kotlin.Int and kotlin.String prints "f(a: kotlin.Int, b: kotlin.String)".
        return (0 until parameterCount).joinToString(
            ", ",
            prefix = "$serialName(", postfix = ")"
        )
        { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }

    }
}
