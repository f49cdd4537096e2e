package unnamed

private class NumberFormatter<in T>(private val mapper: (FormatTarget) -> FractionValue, private val offsets: List<Int>) : TextAppender<T> {
    override fun appendTo(target: FormatTarget, builder: StringBuilder, flag: Boolean) {
        val nanos = mapper(target).toInt(9)
        // Count trailing zeros that can be dropped, keeping at least one digit
        var zeros = 0
        while (zeros + 1 < 9 && nanos % CommonUtils2.powers[zeros + 1] == 0) {
            zeros++
        }
        // Some of the dropped zeros are added back depending on the remaining digit count
        val i = offsets[8 - zeros].let { e -> if (zeros >= e) zeros - e else zeros }

        val iOffset = 9 - i
        // Adding a leading power of ten, then dropping the first character, zero-pads to 9 - i
        // digits: nanos 5000000, i 6 gives 5 + 1000 = "1005", so "005".
        val str = (nanos / CommonUtils2.powers[i] + CommonUtils2.powers[iOffset]).toString()
        builder.append(str.substring(1))
    }
}
