/*
 * ShortArray serializer on vX1 that uses Vq2 as a growable builder. B decodes one element and
 * appends it, a wraps an existing array, and e writes the first size elements.
 */
package unnamed

class Wq2(primitiveSerializer: g71) : vX1<Short, ShortArray, Vq2>(primitiveSerializer) {
    override fun B(decoder: NS, index: Int, builder: Vq2, checkIndex: Boolean) {
        val element = decoder.m(Code, index)
        tX1.Z(builder)
        // Stores at the builder's current count, then advances that count by one.
        builder.C[builder.Code++] = element
    }

    override fun ShortArray.L(): Int = size

    override fun ShortArray.a(): Vq2 {
        val builder = Vq2()
        builder.C = this
        builder.Code = size
        builder.Code(10)
        return builder
    }

    /**
     * An empty ShortArray, with no elements.
     */
    override fun d(): ShortArray = ShortArray(0)

    override fun e(encoder: OS, content: ShortArray, size: Int) {
        for (i in 0 until size) {
            encoder.r(Code, i, content[i])
        }
    }

    companion object {
        @JvmField
        val Instance = Wq2(Xq2.C)
    }
}
