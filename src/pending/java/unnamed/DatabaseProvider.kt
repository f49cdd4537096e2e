/*
 * A LayoutMeasureScope that can also supply a ConfigEvent on request.
 */
package unnamed

interface DatabaseProvider : LayoutMeasureScope {

    fun configEvent(): ConfigEvent
}
