/*
 * An inline value class wrapping a Composer, so where possible it is held as the bare Composer at
 * runtime.
 */
package unnamed

import androidx.compose.runtime.Composer

@JvmInline
value class SkippableUpdater<T>(
    val composer: Composer
)
