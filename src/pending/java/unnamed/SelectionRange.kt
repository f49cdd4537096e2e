/*
 * A range counts as active only while the shared items list contains this object. Its start and
 * end fields begin as null.
 */
package unnamed

class SelectionRange(
    val index: Int,
    val items: ArrayList<Any?>
) : Activatable {

    override val isActive: Boolean
        get() = items.contains(this)

    var startValue: Float? = null
    var endValue: Float? = null
    var startAnchor: AnimatedValue? = null
    var endAnchor: AnimatedValue? = null
}
