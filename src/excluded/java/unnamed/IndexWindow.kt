/*
 * A window over a page source; construction throws unless startIndex >= 0 and size > 0.
 */
package unnamed

class IndexWindow<T : Any>(val startIndex: Int, val size: Int, val source: PageLoader.PageSource<T>) {
    init {
        require(startIndex >= 0) { "startIndex should be >= 0, but was $startIndex" }
        require(size > 0) { "size should be >0, but was $size" }
    }
}
