/*
 * Color2 wraps a packed Long colour, and its companion reads channels from such Longs. The low six
 * bits select a colour space. Space 0 keeps 8-bit alpha, red, green and blue in bits 56, 48, 40
 * and 32. Other spaces keep half-float red, green and blue at bits 48, 32 and 16, and a 10-bit
 * alpha at bit 6. convert() caches connectors in TransitionTable, and equals and hashCode use only
 * the packed value.
 */
package unnamed

class Color2
       constructor
       (
          value: Long
       )
{
    companion object
    {
        val colorSpaceId = 0;
        // Uses the low six bits as the index, so ids range from 0 to 63.
        fun colorSpace(color:Long): ColorSpaceId
        = ColorSpaceConstants.colorSpaces[(color and 0x3FL).toInt()]

        val Black : Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF000000)
        )
        val DarkGray : Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF444444)
        )
        val Gray : Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF888888)
        )
        val LightGray : Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFFCCCCCC)
        )
        val White: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFFFFFFFF)
        )
        val Red: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFFFF0000)
        )
        val Green: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF00FF00)
        )
        val Blue: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF0000FF)
        )
        val Yellow: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFFFFFF00)
        )
        val Cyan: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFF00FFFF)
        )
        val Magenta: Color2
        = Color2(
            CommonHelpers2.shiftToHigh32(0xFFFF00FF)
        )
        val Transparent: Color2
        = Color2(
            CommonHelpers2.toHigh32Bits(0x00000000)
        )
        // Packed in color space id 16, the unspecified space, so it is 16L and never Transparent.
        val Unspecified: Color2
        = Color2(
            CommonHelpers2.packColor(
                red = 0f,
                green = 0f,
                blue = 0f,
                alpha = 0f,
                ColorSpaceConstants.colorSpaces[16]
            )
        )



        // Rebuilds the colour in its own space with the new alpha, keeping red, green and blue as
        // decoded floats.
        fun copy
           (color: Long, alpha: Float)
        : Long
        = CommonHelpers2.packColor(
            red = red(color),
            green = green(color),
            blue = blue(color),
            alpha = alpha,
            colorSpace = colorSpace(color))

        // Prints red, green, blue and alpha as floats, followed by the colour space's name.
        fun colorToString(color: Long)
        : String
        = StringBuilder("Color(")
        .append(red(color)).append(", ")
        .append(green(color)).append(", ")
        .append(blue(color)).append(", ")
        .append(alpha(color)).append(", ")
        .appendPair(name = colorSpace(color).name, completion = ')');

        // Decodes a half-precision (16-bit) float into a Float.
        private fun halfToFloat(half: Short): Float
        {
            // A zero exponent with a zero mantissa falls through to return a signed zero, because
            // only the sign bit survives.
            val bits = half.toInt()
            val sign = bits and 0x8000
            var exponent = (bits and 0xffff) ushr 10 and 0x1f
            val mantissa = bits and 0x3ff
            var outMantissa = 0
            if (exponent == 0)
            {
                if (mantissa != 0)
                {
                    // subnormal value: rebuild it from a float carrying the same mantissa, then remove the offset
                    val value = Float.fromBits(mantissa + 0x3f000000) - HalfConstants.denormalFloat
                    return if (sign == 0) value else -value
                }
            }
            else
            {
                outMantissa = mantissa shl 13
                if (exponent == 31)
                {
                    // Exponent 31 means infinity or NaN in half precision, and 255 means the same
                    // in float. A NaN keeps the quiet bit 0x400000 so it stays a NaN.
                    exponent = 255
                    if (outMantissa != 0)
                    {
                        outMantissa = outMantissa or 0x400000
                    }
                }
                else
                {
                    // Rebiases from 15 to 127. For example, 0x3C00 has exponent 15, which becomes
                    // 127 with mantissa 0, giving 1.0f.
                    exponent += 112
                }
            }
            // Shifting sign, bit 15, left by 16 moves it to float bit 31.
            return Float.fromBits(exponent shl 23 or (sign shl 16) or outMantissa)
        }

        fun blue
           (color: Long)
        : Float
        = when (color and 0x3FL)
        {
            // In space 0 each channel byte is divided by 255, so 0x80 gives 128/255, about 0.502.
            0L -> (ByteMath.toUnsignedInt(color ushr 32 and 0xFFL).toFloat() / 255.0f)
            else -> halfToFloat((color ushr 16 and 0xFFFFL).toShort())
        }

        fun green
           (color: Long)
        : Float
        = when (color and 0x3FL)
        {
            0L -> (ByteMath.toUnsignedInt(color ushr 40 and 0xFFL).toFloat() / 255.0f)
            else -> halfToFloat((color ushr 32 and 0xFFFFL).toShort())
        }

        fun red
            (color: Long)
        : Float
        = when (color and 0x3FL)
        {
            0L -> ((ByteMath.toUnsignedInt(color ushr 48 and 0xFFL).toFloat() / 255.0f))
            else -> halfToFloat((color ushr 48 and 0xFFFFL).toShort())
        }

        fun alpha(color:Long): Float {
            return when (color and 0x3FL) {
                // The non-zero case reads 10 bits, so 1023 gives 1.0 and 0 gives 0.0.
                0L -> (ByteMath.toUnsignedInt(color ushr 56 and 0xFFL).toFloat() / 255.0f)
                else -> (ByteMath.toUnsignedInt(color ushr 6 and 0x3FFL).toFloat() / 1023.0f)
            }
        }

        // Compares the raw packed Longs, so the same colour stored in two different spaces is not
        // equal.
        fun isSameColor
           (color: Long, color2: Long)
        : Boolean
        = (color == color2)

        fun convert
           (color: Long,
            destSpace: ColorSpaceId)
        : Long
        = (colorSpace(color).let()
        {
            // `or` binds tighter than `<`, so the uncached path runs whenever either id is
            // negative.
            source ->
            (when (source.id or destSpace.id < 0)
            {
                true -> ColorTransformFactory.create(source, destSpace, 0);
                else -> (source.id or (destSpace.id shl 6)).let()
                {
                    // The key puts the source id in the low six bits and the destination above
                    // them. Source 0 to destination 1 gives key 64.
                    key ->
                    // connectors between indexed color spaces are cached by their id pair
                    TransitionTable.transitions.get(key)
                        ?: ColorTransformFactory.create(source, destSpace, 0).also()
                        {
                            connector -> TransitionTable.transitions.set(key, connector)
                        }
                }
            }.transform(color));
        });
    }

    val value: Long;

    init
    {
        this.value = value;
    }

    override
    fun toString()
    : String
    {
        val returnValue = colorToString(color = this.value)
        return returnValue;
    }

    override
    fun hashCode()
    : Int
    {
        val longValue = this.value
        return longValue.hashCode();
    }

    override
    // Equality follows the packed Long, which matches hashCode.
    fun equals
       (other: Any?)
    : Boolean
    = ((other is Color2) &&
       (this.value ==
       (other as Color2).value))
}
