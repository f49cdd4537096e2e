/*
 * Contract for something that can be shown and dismissed and that exposes an OperationResult.
 */
package unnamed

internal interface DialogController {

    val result: OperationResult

    fun show()
    fun dismiss()
}
