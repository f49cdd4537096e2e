/*
 * A modifier element that carries a typed LocalKey together with a value of that type.
 */
package unnamed

import androidx.compose.ui.Modifier

interface KeyValueEntry<T> : Modifier.Element {
    val key: LocalKey<T>
    val value: T
}
