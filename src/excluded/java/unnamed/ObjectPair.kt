/*
 * Holds two untyped values; the no-argument constructor sets both to EmptyValue.DEFAULT.
 */
package unnamed

class ObjectPair(val first: Any?, val second: Any?) {

    constructor() : this(EmptyValue.DEFAULT, EmptyValue.DEFAULT)
}
