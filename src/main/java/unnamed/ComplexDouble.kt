/*
 * Holds a complex number's real and imaginary parts as mutable Doubles.
 */
package unnamed

internal data class ComplexDouble(var _real: Double, var _imaginary: Double)
