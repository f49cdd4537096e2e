/*
 * Single-method interface that sets a LocationChangeListener or null. As a fun interface it can be
 * written as a lambda.
 */
package unnamed

fun interface LocationListenerSetter {
    fun setListener(listener: LocationChangeListener?)
}
