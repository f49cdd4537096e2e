/*
 * Modifier node that publishes its mutable text as the semantics TextValue property.
 */
package unnamed

import androidx.compose.ui.Modifier

class TextSemanticsModifier(var text: String) : Modifier.Node(), ViewModifier {


    override fun applyProperties(scope: ComposeScope) {
        scope.set(SemanticsProperties.TextValue, text)
    }
}
