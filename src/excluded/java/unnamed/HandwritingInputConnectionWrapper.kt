/*
 * Forwards handwriting gesture calls to the connection held in the inherited onClosed property.
 * When onClosed is null, performing a gesture does nothing and previewing returns false.
 */
package unnamed

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

class HandwritingInputConnectionWrapper(connection: InputConnection, lightColors: SwitchSupplier3) : InputConnectionWrapper2(connection, lightColors) {
    override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?
    ) {
        // With no connection, the gesture is dropped and the consumer is never called.
        super.onClosed?.performHandwritingGesture(gesture, executor, consumer)
    }
    override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?
    ): Boolean {
        val matchParentSize = super.onClosed ?: return false
        return matchParentSize.previewHandwritingGesture(gesture, cancellationSignal)
    }
}
