/*
 * A mutable box for an optional Float, null until a value is assigned.
 */
package unnamed

class FloatHolder {
    var value: Float? = null
}
