/*
 * run calls helper.fetch for the stored URL, with a lambda that hands its argument to
 * helper.decode.
 */
package unnamed

class DownloadFileCoroutine(
  private val helper: LargeIconHelper,
  private val url: String,
) {
  suspend fun run() = helper.fetch(url) { helper.decode(it) }
}
