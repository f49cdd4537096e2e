/*
 * Keeps a context and a siteFormatter that is looked up through SerializableTypeRegistry each time
 * it is read.
 */
package unnamed

import android.content.Context

internal class SiteFormatterProvider(private val context: Context) {

    private val siteFormatter: SiteFormatter by SiteFormatterDelegate<SiteFormatterProvider, SiteFormatter>(SerializableTypeRegistry)

}
