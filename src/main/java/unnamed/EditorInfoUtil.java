/*
 * Turns stylus handwriting on or off for the given EditorInfo through its platform setter.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtil {
  public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean flag) {
    editorInfo.setStylusHandwritingEnabled(flag);
  }
}
