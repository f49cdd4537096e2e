/*
 * Wraps a modulus and public exponent so they can be passed wherever RSAPublicKey is expected. It
 * returns no encoded key bytes.
 */
package unnamed

import java.math.BigInteger
import java.security.interfaces.RSAPublicKey

class SimpleRsaPublicKey(private val modulus: BigInteger, private val publicExponent: BigInteger) : RSAPublicKey {
    override fun getAlgorithm() = "RSA"
    override fun getEncoded(): ByteArray? = null
    override fun getFormat() = "X.509"
    override fun getModulus(): BigInteger = modulus
    override fun getPublicExponent(): BigInteger = publicExponent
}
