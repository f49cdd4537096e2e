/*
 * An Accessory that always reports ready and returns itself as its source.
 */
package unnamed

class TrueFlagElement: Accessory(), HostContract {

    override fun getSource(): TrueFlagElement {
        return this
    }

    override fun isReady(): Boolean {
        return true
    }
}
