/*
 * Shows content through BankIconHost.Content with lazyNull resolved against null.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun BankIcon(content: ComposableContent) {
    BankIconHost.Content(NullableLazyDefaults.lazyNull.resolve(null), content)
}
