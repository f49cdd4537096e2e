/*
 * Text watcher that forwards the new text to onChange, except after edits that only remove
 * non-digit characters.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class DigitTextWatcher(private val onChange: (String) -> Unit) : TextWatcher {

  override fun onTextChanged(c: CharSequence, p1: Int, p2: Int, p3: Int) {}
  override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
    // Removing only non-digit characters is not reported as a change
    invalid = when {
      // count is how many characters from start are replaced; deleting "-" sets invalid, deleting
      // "4" clears it, and pure insertions (count 0) always report.
      count > 0 -> c.subSequence(start, count + start).toString().none { i -> i.isDigit() }
      else -> false
    }
  }

  private var invalid = false

  override fun afterTextChanged(text: Editable) {
    if (!invalid) onChange(text.toString())
  }
}
