/*
 * Supplies container, content and disabled colors as Long values during composition.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ColorProvider {

    @Composable
    fun containerColor(): Long

    @Composable
    fun contentColor(): Long

    @Composable
    fun disabledColor(): Long
}
