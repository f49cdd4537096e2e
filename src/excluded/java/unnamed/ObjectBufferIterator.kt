package unnamed

class ObjectBufferIterator(val buffer: ObjectBuffer) : Iterator<Any?> {

    // Number of elements still to be returned; the read position is size - index.
    var index = buffer.size

    override fun hasNext(): Boolean = index > 0

    /**
     * Reads at size - index before decrementing, so the first call returns element 0.
     */
    override fun next(): Any? = buffer.elements[buffer.size - index--]
}
