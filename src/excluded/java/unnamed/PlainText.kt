/*
 * Wraps a string as a stable, version-one API entry whose name and value are both that string.
 */
package unnamed

class PlainText(private val value: String) : ApiEntry() {

    override fun getName(): String = value
    override fun getValue(): Any = value

    companion object {
        private val info = ApiEntry.Info(
            n = ApiSpec.Version.V_1,
            ext = null,
            state = Stability.STABLE
        )
    }

    override fun getInfo(): ApiEntry.Info = info
}
