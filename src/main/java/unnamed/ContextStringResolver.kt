/*
 * Resolves a string resource id to its text through the held Context's getString.
 */
package unnamed

import android.content.Context

internal class ContextStringResolver(private val receiver: Context): Function1<@ParameterName("int") Int, String> {

    override fun invoke(int: Int): String {
        return receiver.getString(int)
    }
}
