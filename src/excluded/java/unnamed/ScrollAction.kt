/*
 * Declares one action run on an lpT2 receiver with a container size.
 */
package unnamed

import androidx.compose.foundation.gestures.coM9
import androidx.compose.foundation.gestures.lpT2

interface ScrollAction {
  fun lpT2.act(containerSize: coM9): Any?
}
