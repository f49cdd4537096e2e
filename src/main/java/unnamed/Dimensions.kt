/*
 * Holds an int width and height; toString prints it as Size(...) rather than Dimensions(...).
 */
package unnamed

data class Dimensions(val width: Int, val height: Int) {

    override fun toString(): String = "Size(width=$width, height=$height)"
}
