/*
 * Resolves to the container's INT primitive type; transform never reads the held source value.
 */
package unnamed

class IntegerTypeSpec(source: Int) : BaseHolder<Int>(source) {
  override fun transform(module: TypeDescriptor): UpperBound =
    module.container.getPrimitiveType(PrimitiveTypes.INT)
}
