/*
 * A two-way converter: write puts T into ProtoOutput, and read rebuilds T.
 */
package unnamed

abstract class Converter<T> {

    abstract fun write(value: T, out: ProtoOutput)

    abstract fun read(value: Iterator<Any>, out: ProtoOutput): T

}
