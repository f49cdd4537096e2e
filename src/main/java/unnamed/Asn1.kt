package unnamed

import java.io.ByteArrayInputStream

/*
 * The DER values RSA.parsePemPublicKey reads a PKCS#1 public key with. Written from its callers (RSA,
 * and the reader below, which stood in the AppUtils bundle and is moved here unchanged): no file of
 * the first commit holds the value types. Marker7 is the value type ByteArrayInteger implements.
 */
typealias Asn1Value = Marker7

/** A value with no content: the end of the input, or a zero-length value. */
class Asn1Empty private constructor() : Marker7 {
    companion object {
        @JvmField
        val INSTANCE = Asn1Empty()
    }
}

/** A SEQUENCE's values in order. */
class Asn1Sequence(val elements: List<Asn1Value>) : Marker7

/** A value the reader cannot decode. */
class RevokedCertException(message: String, val code: Int = 0) : IllegalStateException(message)

object Asn1Reader {
    // Reads one DER-encoded value; only INTEGER and SEQUENCE values are decoded.
    @JvmStatic
    fun readAsn1Object(inputStream: ByteArrayInputStream): Asn1Value {
        // The number of bytes left before the tag is read is the upper bound for any long-form
        // length below.
        val value: Int = inputStream.available()
        if (inputStream.available() == 0) {
            return Asn1Empty.INSTANCE
        }
        val readByte: Int = inputStream.read()
        if (readByte == 0) {
            throw IllegalStateException("Unexpected EOF")
        }
        // Low 5 bits are the tag number; the top 3 bits (mask 224) are the class and
        // constructed flag, so any set bit there takes the SEQUENCE branch.
        val tagNumber: Int = readByte and 31
        val tagClass: Int = readByte and 224
        var readByte_1: Int = inputStream.read()
        // A first length byte with the high bit clear is the length itself. 0x80 means
        // indefinite length (-1); otherwise its low 7 bits count the length bytes that follow.
        // For example 82 01 00 gives 256.
        if ((readByte_1 shr 7) != 0) {
            if (readByte_1 == 128) {
                readByte_1 = -1
            } else {
                if (readByte_1 < 0) {
                    throw IllegalStateException("EOF found when length expected")
                }
                if (readByte_1 == 255) {
                    throw IllegalStateException("Invalid long form length: 0xFF")
                }
                val readByte_2int: Int = readByte_1 and 127
                var newValue: Int = 0
                for (i in 0 until readByte_2int) {
                    val readByte_2 = inputStream.read()
                    if (readByte_2 < 0) {
                        throw IllegalStateException("EOF found while reading length")
                    }
                    // Checked before the shift, so the length never grows past 31 bits and
                    // never turns negative.
                    if ((newValue shr 23) != 0) {
                        throw IllegalStateException("Long form length is more than 31 bits")
                    }
                    newValue = (newValue shl 8) + readByte_2
                }
                if (newValue >= value) {
                    throw IllegalStateException("Length $readByte_1 is over limit $value")
                }
                readByte_1 = newValue
            }
        }
        if (readByte_1 == 0) {
            return Asn1Empty.INSTANCE
        }
        if (readByte_1 > 0) {
            if (inputStream.available() >= readByte_1) {
                val data = ByteArray(readByte_1)
                for (index in 0 until readByte_1) {
                    data[index] = inputStream.read().toByte()
                }
                if (tagClass != 0) {
                    if ((tagNumber and 0xC0) != 0) {
                        throw IllegalStateException("Decoding of tagged objects is not implemented")
                    }
                    // Constructed values are decoded only as SEQUENCE (tag 16). Their elements
                    // are read from a separate stream over just this value's bytes.
                    if (tagNumber != 16) {
                        throw IllegalStateException(
                            "Decoding is not implemented for object with type $tagNumber"
                        )
                    }
                    val elementStream = ByteArrayInputStream(data)
                    // Elements are read until the value's bytes run out (the reader then gives Asn1Empty).
                    val list = generateSequence { readAsn1Object(elementStream).takeUnless { it is Asn1Empty } }.toList()
                    return Asn1Sequence(list)
                } else if (tagNumber != 2) {
                    throw RevokedCertException(
                        "Decoding is not implemented for tag $tagNumber"
                    )
                } else {
                    // DER integers must be minimal: a first byte that only repeats the sign
                    // bit of the second is rejected. For example 00 7F is malformed, while 00
                    // 80 is kept because the zero byte is needed to keep the value positive.
                    if (readByte_1 == 0 || (readByte_1 > 1 && data[0] == (data[1].toInt() shr 7).toByte())) {
                        throw IllegalStateException(
                            "Malformed integer ${data.contentToString()}"
                        )
                    }
                    var startIndex = 0
                    while (true) {
                        if (startIndex >= readByte_1 - 1) {
                            break
                        }
                        // Drops leading bytes that only repeat the sign of the next byte,
                        // never the last byte.
                        if (data[startIndex] != (data[startIndex + 1].toInt() shr 7).toByte()) {
                            break
                        }
                        startIndex++
                    }
                    return ByteArrayInteger(
                        data.sliceArray(startIndex until readByte_1),
                    )
                }
            } else {
                throw IllegalStateException(
                    "Length $readByte_1 is bigger than the available ${inputStream.available()} bytes"
                )
            }
        } else if ((readByte and 32) != 0) {
            throw RevokedCertException("Decoding is not implemented for indefinite length objects", 0)
        } else {
            throw IllegalStateException("An indefinite-length primitive encoding encountered")
        }
    }
}
