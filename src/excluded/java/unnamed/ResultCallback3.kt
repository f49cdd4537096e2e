/*
 * Callback contract for reporting a task's errors, progress updates and completion.
 */
package unnamed

interface ResultCallback3 {
    fun onError(errorMessage: String)
    fun onProgress(progress: WorkProgress)
    fun onComplete()
}
