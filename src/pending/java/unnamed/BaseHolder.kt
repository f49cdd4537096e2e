/*
 * Abstract subclass of ValueHolder5 that passes its value straight to it.
 */
package unnamed

abstract class BaseHolder(value: Any?) : ValueHolder5(value)
