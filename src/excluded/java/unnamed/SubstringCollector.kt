/*
 * Appends formatted slices of the source text to a shared result. For each slice it records its
 * end index against the result length after appending.
 */
package unnamed

class SubstringCollector(
    private val result: ValueHolder4<String>,
    private val formatter: Function3<String, Int, Int, String>,
    private val source: ColorScheme,
    private val offsets: LinkedHashMap<Int, Int>
) : Function1<List<Number>, Int?> {
    override fun invoke(input: List<Number>): Int? {
        // The input must hold at least two numbers, start then end; a shorter list throws.
        val startIndex = input[0].toInt()
        val endIndex = input[1].toInt()
        result.value += formatter.invoke(source.text, startIndex, endIndex)
        // Returns the length previously stored for endIndex, or null. For example, appending "ab"
        // to "xyz" maps endIndex to 5.
        return offsets.put(endIndex, result.value.length)
    }
}
