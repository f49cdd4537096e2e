/*
 * Logs the given location observer count each time run is called.
 */
package unnamed

class GmsLocationObserverCoroutine(val count: Int) {
    fun run() {
        Logger.log("Location observers: $count")
    }
}
