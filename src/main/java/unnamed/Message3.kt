/*
 * A title and a message as text values. Each one can be resolved to a string with a Context, and
 * either may be null.
 */
package unnamed

import android.content.Context

data class Message3(
    var title: MessageText? = null,
    var message: MessageText? = null,
) {
    /**
     * Converts each non-null string with fromString and keeps null as null.
     */
    constructor(title: String?, message: String?) : this(
        if (title != null) fromString(title) else null,
        if (message != null) fromString(message) else null,
    )

    fun subtitle(ctx: Context): String? {
        return this.message?.resolve(ctx)
    }

    fun title(ctx: Context): String? {
        return this.title?.resolve(ctx)
    }

    override fun toString(): String {
        return "Message(title=${this.title}, message=${this.message})"
    }
}
