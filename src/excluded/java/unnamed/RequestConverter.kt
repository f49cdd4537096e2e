/*
 * Declares conversion from a source, element and type to a C, through a regular and a default
 * path.
 */
package unnamed

public interface RequestConverter<A, C> : ConverterBase<A> {
    public fun convert(
        param1: ConverterSource,
        param2: ConverterElement,
        param3: ConverterType
    ): C

    public fun convertDefault(
        param1: ConverterSource,
        param2: ConverterElement,
        param3: ConverterType
    ): C
}
