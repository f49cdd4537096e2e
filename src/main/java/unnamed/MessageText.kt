package unnamed

import android.content.Context
import androidx.annotation.StringRes

/**
 * Title or body of a Message3: a plain string, or a string resource read when shown.
 */
sealed class MessageText {

    abstract fun resolve(ctx: Context): String?

    data class Plain(val text: String) : MessageText() {
        override fun resolve(ctx: Context): String? = text
    }

    data class Resource(@StringRes val resId: Int) : MessageText() {
        override fun resolve(ctx: Context): String? = ctx.getString(resId)
    }

    /** A text made when shown, from the context it is shown in (ConcatMessage's DisplayString.Computed). */
    class Computed(private val block: Context.() -> String?) : MessageText() {
        override fun resolve(ctx: Context): String? = ctx.block()
    }
}

/** The first commit's name for a text read when shown (ConcatMessage). */
typealias DisplayString = MessageText

fun fromString(text: String): MessageText = MessageText.Plain(text)
