/*
 * Exposes an Android View and a call that takes ViewContent together with a continuation.
 */
package unnamed

import android.view.View

internal interface AndroidViewRef {

    fun bindContent(content: ViewContent, continuation: InterceptableContinuation)

    val view: View
}
