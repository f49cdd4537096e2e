/*
 * A constant holding a Double whose type resolves to the container's DOUBLE primitive type.
 */
package unnamed

class DoubleConstant(value: Double) : ValueHolder5<Double>(value) {
    override fun transform(module: TypeDescriptor): UpperBound {
        return module.container.primitiveType(PrimitiveKind.DOUBLE)
    }

    override fun toString() = "$value.toDouble()"
}
