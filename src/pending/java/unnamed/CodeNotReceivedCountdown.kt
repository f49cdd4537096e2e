package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Countdown tick handler that passes the whole seconds left to [holder]. */
fun codeNotReceivedCountdown(holder: CodeInputViewHolder): suspend (Duration) -> Unit = { remaining ->
    holder.render(CodeInputViewState.ResendCountdown(remaining.toLong(DurationUnit.SECONDS)))
}
