package unnamed

/**
 * Loads the androidx.graphics.path native library when the class is initialized.
 */
internal abstract class `GraphicsPathLoader` {
    companion object {
        /**
         * Runs once, on first access to the companion. A missing library throws
         * UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
