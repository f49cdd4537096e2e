/*
 * Holds one shared xD0 built from the string java.lang.Class.
 */
package unnamed

object ClassNames2 {

    /**
     * @see java.lang.Class
     */
    @JvmField
    val JavaClassName = xD0("java.lang.Class")
}
