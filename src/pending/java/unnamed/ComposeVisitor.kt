/*
 * Declares one callback for each kind of Compose node data: modifier, density, event, layout,
 * layout direction and measure spec. The companion holds function values that forward a value to
 * the matching callback, so the dispatch can be passed around without naming the method. It also
 * exposes a node config and a factory for new nodes.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ComposeVisitor {
    fun onModifier(modifier: Modifier)
    fun onState(density: Density)
    fun onEvent(event: Resolver3)
    fun onLayout(layoutInfo: LayoutInfo)
    fun onRender(layoutDirection: LayoutDirection)
    fun onMeasure(sizeSpec: SizeSpec)

    companion object {
        // Each action below only calls the one visitor method that fits its value type.
        val modifierAction: (ComposeVisitor, Modifier) -> Unit = { visitor, modifier ->
            visitor.onModifier(modifier)
        }

        val stateAction: (ComposeVisitor, Density) -> Unit = { visitor, density ->
            visitor.onState(density)
        }

        val eventAction: (ComposeVisitor, Resolver3) -> Unit = { visitor, event ->
            visitor.onEvent(event)
        }

        val layoutAction: (ComposeVisitor, LayoutInfo) -> Unit = { visitor, layoutInfo ->
            visitor.onLayout(layoutInfo)
        }

        val renderAction: (ComposeVisitor, LayoutDirection) -> Unit = { visitor, layoutDirection ->
            visitor.onRender(layoutDirection)
        }

        val measureAction: (ComposeVisitor, SizeSpec) -> Unit = { visitor, sizeSpec ->
            visitor.onMeasure(sizeSpec)
        }

        // Ignores both its visitor and its Int, so it can fill an action slot where nothing should
        // run.
        val noOpAction: (ComposeVisitor, Int) -> Unit = { _, _ ->
        }

        val config: ComposeNode.Config = ComposeNode.CONFIG
        // Each call builds a new ComposeNode with the same fixed arguments.
        val configFactory: () -> ComposeNode = {
            ComposeNode(true, 2, 0)
        }
    }
}
