/*
 * Caches the parent's structure and descriptor once at construction and always returns those
 * stored instances.
 */
package unnamed

import java.util.ArrayList

class FormattedList<T>(
    formats: ArrayList<*>,
) : tT<T>(formats) {
    val structure: nD0<T> = super.C()
    val descriptor: cK1<T> = super.Code()

    override fun C(): nD0<T> = structure

    override fun Code(): cK1<T> = descriptor
}
