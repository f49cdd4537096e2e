/*
 * A contract with one method that receives an Int position.
 */
package unnamed

interface IntCallback {
    fun onSelected(position: Int)
}
