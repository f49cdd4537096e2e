/*
 * Caches one SchemeMeasurePolicy for each of the nine standard alignments, for both isLight
 * values, and places children by alignment. getScheme serves a cached policy or builds a fresh one
 * for any other alignment. place lets an AlignmentModifierNode in a child's parent data override
 * the alignment it is given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object ColorSchemeCache {
    val lightSchemes: HashMap<Alignment, MeasurePolicy> = buildSchemeMap(true)
    val darkSchemes: HashMap<Alignment, MeasurePolicy> = buildSchemeMap(false)
    val defaultPolicy: ProxyMeasurePolicy = ProxyMeasurePolicy.instance

    init {
        SchemeMeasurePolicy(Alignment.TopStart, false)
    }

    @Composable
    fun Layout(modifier: Modifier) {
        // defaultPolicy sizes the layout to the minimum constraints and places nothing.
        Layout(modifier, defaultPolicy)
    }

    fun place(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        width: Int,
        height: Int,
        alignment: Alignment
    ) {
        val parentData = measurable.parentData
        val node = (parentData as? AlignmentModifierNode)
        // A child's own alignment wins. For example, Center puts a 20x10 placeable inside 100x50
        // at (40, 20).
        val resolved = node?.delegate ?: alignment
        with(scope) {
            placeable.place(resolved.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
        }
    }

    /**
     * Policies built here for a non-standard alignment are not stored, so each such call makes a
     * new one.
     */
    fun getScheme(alignment: Alignment, isLight: Boolean): MeasurePolicy =
        (if (isLight) lightSchemes else darkSchemes)[alignment] ?: SchemeMeasurePolicy(alignment, isLight)

    fun putScheme(map: HashMap<Alignment, MeasurePolicy>, isLight: Boolean, alignment: Alignment) {
        map[alignment] = SchemeMeasurePolicy(alignment, isLight)
    }

    fun buildSchemeMap(isLight: Boolean): HashMap<Alignment, MeasurePolicy> {
        // Sized for the nine alignments added below.
        val map = HashMap<Alignment, MeasurePolicy>(9)
        putScheme(map, isLight, Alignment.TopStart)
        putScheme(map, isLight, Alignment.TopCenter)
        putScheme(map, isLight, Alignment.TopEnd)
        putScheme(map, isLight, Alignment.CenterStart)
        putScheme(map, isLight, Alignment.Center)
        putScheme(map, isLight, Alignment.CenterEnd)
        putScheme(map, isLight, Alignment.BottomStart)
        putScheme(map, isLight, Alignment.BottomCenter)
        putScheme(map, isLight, Alignment.BottomEnd)
        return map
    }
}
