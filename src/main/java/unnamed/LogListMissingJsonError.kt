/*
 * Failure result reporting a log-list zip that lacks its JSON file.
 */
package unnamed

internal object LogListMissingJsonError : RawLogListResult.Failure() {

    override fun toString(): String {
        return "log-list.zip missing log-list.json file"
    }
}
