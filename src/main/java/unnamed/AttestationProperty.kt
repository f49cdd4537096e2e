/*
 * Wraps reading NetworkModule's attestation value as a one-receiver property reference, with one
 * shared instance holding the owner class, property name and JVM getter signature.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class AttestationProperty(owner: Class<*>, name: String, signature: String, flags: Int)
        : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Any receiver that is not a NetworkModule makes this cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as NetworkModule).attestation
    }

    companion object {

        @JvmField
        val INSTANCE = AttestationProperty(
            NetworkModule::class.java,
            "attestation",
            "getAttestation()Lcom/ixratia/commons/attestation/AttestationApi;",
            0
        )
    }
}
