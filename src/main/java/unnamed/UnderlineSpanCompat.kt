/*
 * Subclasses UnderlineSpan without overriding anything, so it underlines exactly like its parent.
 */
package unnamed

import android.text.style.UnderlineSpan

internal class UnderlineSpanCompat: UnderlineSpan()
