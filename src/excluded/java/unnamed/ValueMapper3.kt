/*
 * Turns a model into a value by kind: kind 0 takes a ParsedUrl's url, and any other kind parses
 * the model string into a Uri.
 */
package unnamed

import android.net.Uri

class ValueMapper3(private val kind: Int) : ValueResolver {

    override fun resolve(
        model: Any?,
        options: MappingOptions
    ): Any? =
        when (kind) {
            0 -> (model as ParsedUrl).url
            else -> Uri.parse(model as String)
        }
}
