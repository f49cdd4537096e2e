/*
 * Encodes a collection as its size followed by each element through the element serializer, and
 * decodes by passing each decoded element with its index to writeElement on the builder.
 * Subclasses supply collectionSize, collectionIterator and writeElement.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

internal abstract class ListSerializer2<Element, Collection, Builder>(
    descriptor: KSerializer<Element>
) : CollectionSerializerBase<Element, Collection, Builder>(){
    private val descriptorSerializer : KSerializer<Element> = descriptor;

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = this.collectionSize(value)
        val d = this.descriptor
        val composite = encoder.beginCollection(d, size)
        val iterator = this.collectionIterator(value)
        var index = 0

        // Calls iterator.next exactly size times, so the iterator must yield at least
        // collectionSize elements.
        while (index < size) {
            composite.encodeSerializableElement(this.descriptor, index++, this.descriptorSerializer, iterator.next())
        }

        composite.endStructure(d)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        // A null previous value means each element is decoded fresh, not merged into an existing
        // one.
        this.writeElement(builder, index, decoder.decodeSerializableElement(this.descriptor, index, this.descriptorSerializer, null))
    }

    abstract fun writeElement(builder: Builder, index: Int, element: Element)

 }
