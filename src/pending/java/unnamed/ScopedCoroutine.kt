/*
 * Combines AndroidViewRef and CoroutineScope into one type without adding any members.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal interface ScopedCoroutine : AndroidViewRef, CoroutineScope
