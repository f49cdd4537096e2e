/*
 * Zero-argument factory that builds a new ScreenComponent on each call, with one shared FACTORY
 * instance.
 */
package unnamed

class ScreenComponentFactory : () -> ScreenComponent {
    override fun invoke(): ScreenComponent = ScreenComponent()

    companion object {
        @JvmField
        val FACTORY = ScreenComponentFactory()
    }
}
