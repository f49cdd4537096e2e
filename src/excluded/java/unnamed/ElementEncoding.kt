package unnamed

import java.math.BigInteger

/**
 * Encodes an element as tag bytes, then length bytes, then content.
 */
abstract class ElementEncoding {
    abstract val tag: Tag

    abstract val content: ValueBytes

    /**
     * The short form is a single byte. The long form is 0x80 plus the count of bytes, followed by
     * the length big-endian, so a length of 300 becomes 82 01 2C. Lengths above 16,777,215 throw
     * IllegalArgumentException.
     */
    val lengthBytes: ByteArray by LazyHelpers.lazyUnsafe {
        when {
            // Short form
            content.size < 128 -> {
                byteArrayOf(content.size.toByte())
            }
            // Long form
            content.size <= 255 -> {
                byteArrayOf(0x81u.toByte(), content.size.toByte())
            }
            content.size <= 65_535 -> {
                byteArrayOf(0x82u.toByte(), (content.size shr 8).toByte(), content.size.toByte())
            }
            content.size <= 16_777_215 -> {
                byteArrayOf(
                    0x83u.toByte(),
                    (content.size shr 16).toByte(),
                    (content.size shr 8).toByte(),
                    content.size.toByte(),
                )
            }
            else -> {
                throw IllegalArgumentException("Length too long")
            }
        }
    }

    private val tagBytes: ByteArray by LazyHelpers.lazyUnsafe {
        // The two top bits hold the class, bit 6 marks constructed, and the low five bits hold the
        // number.
        val classmask = when (tag.tagClass) {
            TagClass.UNIVERSAL          -> 0b00_00_0000
            TagClass.APPLICATION        -> 0b01_00_0000
            TagClass.CONTEXT_SPECIFIC   -> 0b10_00_0000
            TagClass.PRIVATE            -> 0b11_00_0000
        }

        val formMask = when (tag.form) {
            TagForm.PRIMITIVE       -> 0b00_0_00000
            TagForm.CONSTRUCTED     -> 0b00_1_00000
        }

        val tagNumber = tag.tagNumber
        // The value 31 (0x1f) is kept as the marker, so the limit is 30. For example, a
        // context-specific constructed tag 3 becomes 0xA3.
        if (tagNumber != null && tagNumber <= 30L) {
            // Tag numbers up to 30 fit into the low bits of the first byte.
            byteArrayOf((classmask + formMask + tagNumber).toByte())
        } else if (tagNumber != null && tagNumber <= 127L) {
            // 0x1f in the first byte marks that a one byte tag number follows.
            byteArrayOf((classmask + formMask + 0x1f).toByte(), tagNumber.toByte())
        } else {
            // As multiple bytes (base-128). Great for tag numbers of unlimited size.
            // The groups are collected from the lowest one up, then the 0x1f header byte
            // is appended and the whole list is reversed.
            val finalMask = classmask + formMask + 0x1f
            // For tag 200, the groups are collected as 0x48 and then 0x81, and after reversing the
            // result is header, 0x81, 0x48.
            val buffer = mutableListOf<Byte>()

            // Only the lowest group goes without the continuation bit.
            var firstIteration = true;
            var accumulator = tag.tagBigNumber

            while (accumulator != BigInteger.ZERO) {
                // Takes the lowest seven bits of the number.
                buffer += ((accumulator.toInt() and 0x7f) + (if (firstIteration) 0 else 0x80)).toByte()
                accumulator = accumulator.shiftRight(7)
                firstIteration = false
            }
            // Append the header byte
            buffer += finalMask.toByte()
            buffer.reversed().toByteArray()
        }
    }

    val sizeWithLengthTagOctets: Int by LazyHelpers.lazyUnsafe {
        content.size + lengthBytes.size + tagBytes.size
    }

    /**
     * The order tag, length, content must stay fixed, since decoders read the fields in that
     * order.
     */
    val encodedBytes: CompositeBytes by LazyHelpers.lazyUnsafe {
        CompositeBytes(
            listOf(
                CompositeHelper.wrapBytes(tagBytes),
                CompositeHelper.wrapBytes(lengthBytes),
                content
            )
        )
    }
}
