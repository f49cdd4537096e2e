package unnamed

/**
 * Two indices, both -1 until set.
 */
class IndexPair {
    /**
     * Both stay -1 until set, so check before use.
     */
    var first: Int = -1

    var second: Int = -1
}
