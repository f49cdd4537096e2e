@file:JvmName("LocalizedStrings")

package unnamed

import android.view.View
import androidx.annotation.StringRes

// Written from its callers (the chat picture views' close labels, in no file): a string of the app's resources in the
// language of the view's context. Guess: the view only supplies that context.

/** The string [id] as the [view]'s context resolves it. */
fun localizedString(@StringRes id: Int, view: View): String = view.context.getString(id)
