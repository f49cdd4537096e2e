/*
 * Holds the NONE constant as 0; its initializer reads InitFlag.INITIALIZED.
 */
package unnamed

object Defaults3 {
    const val NONE = 0

    init {
        if (InitFlag.INITIALIZED.get()) {
            ArrayList<Any>()
        }
    }
}
