/*
 * A mutable holder of contact details: eleven nullable strings plus a verified flag that defaults
 * to false. @JvmField exposes each as a public field, so callers read and write them directly.
 */
package unnamed

class ContactInfo {
    @JvmField
    var address: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var code: String? = null

    @JvmField
    var company: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var verified: Boolean = false

    @JvmField
    var name: String? = null

    @JvmField
    var phone: String? = null

    @JvmField
    var url: String? = null
}
