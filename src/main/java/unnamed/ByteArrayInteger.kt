package unnamed

import java.math.BigInteger
import java.util.NoSuchElementException

class ByteArrayInteger(val bytes: ByteArray) : Marker7 {

    /**
     * An empty array throws rather than being read as zero.
     */
    fun toBigInteger(): BigInteger {
        if (bytes.isEmpty()) {
            throw NoSuchElementException("Array is empty.")
        }
        // The top bit of the first byte selects the sign; the bytes are used as the magnitude.
        val sign = if (bytes[0].toInt() shr 7 == 0) 1 else -1
        // The magnitude is unsigned: bytes 0xFF give -255, not -1.
        return BigInteger(sign, bytes)
    }

    override fun toString(): String = toBigInteger().toString()
}
