/*
 * Immutable holder for three optional texts, each null unless given.
 */
package unnamed

data class MeetingInfoViewModel(
    val starText: String? = null,
    val boardText: String? = null,
    val callText: String? = null,
)
