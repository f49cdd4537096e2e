/*
 * Single-method callback that receives a Compose EditingBuffer, which may be null.
 */
package unnamed

import androidx.compose.ui.text.input.EditingBuffer

public interface EventHandler3 {
    public fun handle(buffer: EditingBuffer?)
}
