/*
 * Its companion holds one shared SegmentParser built over EmptyMapHolder.INSTANCE.
 */
package unnamed

interface DefaultsHolder<T> {

    companion object {
        val segmentParser: SegmentParser = SegmentParser(EmptyMapHolder.INSTANCE)
    }
}
