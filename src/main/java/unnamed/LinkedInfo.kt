package unnamed

/** An info item that links to a page: InfoItem's cases; only LuggageInfo has a button. */
interface LinkedInfo {
    val url: WheelyUrl
    val buttonViewModel: ButtonModel?
        get() = null
}
