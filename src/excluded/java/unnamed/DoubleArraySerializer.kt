/*
 * Converts DoubleArray values to and from encoded form, one double per element index, collecting
 * decoded values in a DoubleArrayBuffer.
 */
package unnamed

@PublishedApi
internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuffer>(DoubleSerializer) {
    override fun DoubleArray.sizeOf(): Int = size
    override fun DoubleArray.toBuilder(): DoubleArrayBuffer {
        val builder = DoubleArrayBuffer()
        // The buffer starts on this array itself with size set to its length, so decoded elements
        // are appended after the existing ones.
        builder.data = this
        builder.size = size
        builder.ensureCapacity(10)
        return builder
    }
    override fun empty(): DoubleArray = DoubleArray(0)
    override fun CompositeDecoder.readElement(index: Int, builder: DoubleArrayBuffer, checkIndex: Boolean) {
        val value = decodeDoubleElement(descriptor, index)
        // Growing the buffer before the write keeps size++ inside the data's bounds.
        builder.ensureCapacity()
        builder.data[builder.size++] = value
    }
    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Only the first size entries are written, each under its own index.
        for (i in 0 until size)
            encoder.encodeDoubleElement(descriptor, i, content[i])
    }

}
