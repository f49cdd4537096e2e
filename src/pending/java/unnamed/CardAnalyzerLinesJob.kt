/*
 * Suspends until the analyzer's text recognizer finishes one InputImage, then resumes with the
 * recognized text or throws the recognizer's failure.
 */
package unnamed

import com.google.mlkit.vision.common.InputImage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CardAnalyzerLinesJob(private val analyzer: CardImageAnalyzer, private val input: InputImage) {
    suspend fun analyze(): Any? = suspendCoroutine { cont ->
        with(cont) {
            with(analyzer.holder.recognizer) {
                process(input).apply {
                    // The success callback runs on the executor Codecs.primaryCodec, while the
                    // failure callback uses the Task's default main-thread delivery.
                    addOnSuccessListener(Codecs.primaryCodec) { visionText -> cont.resume(visionText) }
                    addOnFailureListener { e -> cont.resumeWithException(e) }
                }
            }
        }
    }
}
