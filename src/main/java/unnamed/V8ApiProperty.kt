/*
 * Wraps reading NetworkModule's v8 value as a one-receiver property reference, with one shared
 * instance holding the owner class, property name and JVM getter signature.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class V8ApiProperty(owner: Class<*>, name: String, signature: String, flags: Int)
        : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Any receiver that is not a NetworkModule makes this cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as NetworkModule).v8
    }

    companion object {

        @JvmField
        val INSTANCE = V8ApiProperty(
            NetworkModule::class.java,
            "v8",
            "getV8()Lcom/ixratia/app/data/remote/V8Api;",
            0
        )
    }
}
