package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class TypingTracker(private val timeout: Duration) {
  // Emits once after the typing timeout has passed
  public fun notifyTypingStarted(): Flow<Unit> = flow {
    // The builder is cold, so the timer starts when the flow is collected, not when this method is
    // called.
    delay(timeout)
    emit(Unit)
  }
}
