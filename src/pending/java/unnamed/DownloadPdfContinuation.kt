package unnamed

import okhttp3.Request
import okhttp3.Response

/**
 * Downloads the PDF from the loader's URL with a blocking GET request.
 *
 * @return The HTTP response.
 */
suspend fun PdfLoader.downloadPdf(): Response {
   // execute() blocks the calling thread even though this is suspend, and the caller must close
   // the response.
   return httpClient.newCall(Request.Builder().url(url).get().build()).execute()
}
