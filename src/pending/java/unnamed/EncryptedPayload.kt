/*
 * Bundles payload bytes with their config, key material and an encrypted flag.
 */
package unnamed

class EncryptedPayload(
    val config: Asn1Set,
    val payload: ByteArray,
    val key: KeyMaterial,
    val encrypted: Boolean
)
