/*
 * Reports whether EmojiCompat data is ready as a Boolean holder, caching one observable state and
 * registering one init callback while loading is still pending.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

class EmojiCompatGate {
  private var readyFuture: ValueHolder15<Boolean>? = null

  fun getReadyFuture(): ValueHolder15<Boolean> {
    val emoji2Compat = EmojiCompat.get()
    // Load state 1: emoji data is already loaded
    val ready = if (emoji2Compat.loadState == 1) BooleanValue2(true) else readyFuture ?: run {
      val isTextEmojified = mutableStateOf(false, StatePolicies.DEFAULT)
      readyFuture = isTextEmojified
      emoji2Compat.registerInitCallback(object : EmojiCompat.InitCallback() {
        override fun C() {
          readyFuture = CommonHelpers.falseFlag
        }

        override fun onInitialized() {
          // Holders already handed out flip to true here, and later calls get the new true holder.
          isTextEmojified.value = true
          readyFuture = BooleanValue2(true)
        }
      })
      isTextEmojified
    }
    return ready
  }
}
