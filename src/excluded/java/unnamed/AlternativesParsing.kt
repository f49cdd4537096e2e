/*
 * Holds a source format structure plus alternatives: parsing uses the source's structure, and the
 * formats list puts the source's base format first, then each alternative's format in order.
 */
package unnamed

data class AlternativesParsing<T>(
    private val source: ConcatenatedFormatStructure<T>,
    private val alternatives: ArrayList<Alternative>
) : TypedProvider2<T> {

    override val parser: TextAppender<T>
        get() = source.structure

    override val formats: ParsedResult<T>
        get() = ParsedResult(
            insertedFields = emptyList(),
            fields = buildList {
                // The base format is always first, so an alternative never precedes it.
                add(source.baseFormat)
                alternatives.forEach { add(it.format) }
            }
        )

    override fun toString(): String = "AlternativesParsing($alternatives)"
}
