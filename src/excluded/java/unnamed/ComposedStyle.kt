/*
 * Resolves a style, and a packed Long form of it, against a given Composer.
 */
package unnamed

import androidx.compose.runtime.Composer

@pa0
interface ComposedStyle {
    @pa0
    fun packedValue(composer: Composer): Long

    @pa0
    fun style(composer: Composer): Hc2
}
