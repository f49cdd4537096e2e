/*
 * Two info entries, service and luggage, each with a title and link; luggage also carries a button
 * model.
 */
package unnamed

import dev.drewhamilton.poko.Poko

sealed class InfoItem {

    @Poko
    class ServiceInfo(
        val title: String,
        override val url: WheelyUrl
    ) : InfoItem(), LinkedInfo

    @Poko
    class LuggageInfo(
        val title: String,
        override val url: WheelyUrl,
        override val buttonViewModel: ButtonModel
    ) : InfoItem(), LinkedInfo
}
