/*
 * A Thread whose run simply calls the doWork lambda given at construction.
 */
package unnamed

class CallbackThread(
    val doWork: () -> Unit
) : Thread() {
    override fun run() {
        doWork()
    }
}
