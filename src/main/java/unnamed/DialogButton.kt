package unnamed

import android.content.Context

/** A dialog button: its text, given as a string or a string resource, and the action a tap sends. */
data class DialogButton(
    val title: String? = null,
    val titleRes: Int? = null,
    val action: Action,
) {
    /** The button's text: its string, else its string resource (written from its caller, the popup dialog). */
    fun text(context: Context): String? = title ?: titleRes?.let { context.getString(it) }
}

/** How long a shown dialog stays: ACTIVITY keeps it when the screen is destroyed. */
enum class DialogLifetime {
    ACTIVITY,
}
