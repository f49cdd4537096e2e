/*
 * Asks BoringLayout whether the text fits a single-line layout, using fallback line spacing and no
 * reused metrics, so it gets new metrics or null.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringLayoutUtil {

  public static BoringLayout.Metrics isBoring(
      CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDir) {
    return BoringLayout.isBoring(text, textPaint, textDir, /* useFallbackLineSpacing= */ true,
        /* metrics= */ null);
  }
}
