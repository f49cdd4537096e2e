/*
 * A view that takes a position index and renders an entry, which may be null.
 */
package unnamed

open interface IndexedView {

    fun setIndex(position: Int)

    fun render(obj: IndexedContent.Entry?)

}
