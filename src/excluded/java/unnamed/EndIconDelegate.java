/*
 * Base class for end-icon behaviors of a text input field. The constructor copies the context, the
 * TextInputLayout and the icon view from the given end layout. Every hook defaults to a no-op or a
 * fixed answer (null, false, 0 or true), so a subclass overrides only what it needs.
 * refreshEndIconState is final and forwards to the end layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.cON;

public abstract class EndIconDelegate {

  public final cON endLayout;

  public final Context context;

  public final CheckableImageButton endIconView;

  public final TextInputLayout textInputLayout;

  public EndIconDelegate(cON endLayout) {
    context = endLayout.getContext();
    textInputLayout = endLayout.C;
    this.endLayout = endLayout;

    endIconView = endLayout.d;
  }

  /**
   * True only for subclasses that also implement AlphaSource.
   */
  public boolean isEndIconAllowed() {
    return this instanceof AlphaSource;
  }

  public void setUp() {}

  public void onAccessibilityEvent(AccessibilityEvent event) {}

  public boolean isEnabledByDefault() {
    return false;
  }

  public void setEditText(EditText editText) {}

  public View.OnClickListener createClickListener() {
    return null;
  }

  /**
   * By default every icon mode is accepted.
   */
  public boolean isIconModeSupported(int endIconMode) {
    return true;
  }

  public void onEditTextFocusChanged(boolean hasFocus) {}

  public int getIconContentDescriptionResId() {
    return 0;
  }

  public View.OnFocusChangeListener createFocusChangeListener() {
    return null;
  }

  public int getEndIconMode() {
    return 0;
  }

  public View.OnFocusChangeListener createAccessibilityFocusListener() {
    return null;
  }

  public void tearDown() {}

  public void onAttached() {}

  public void onDetached() {}

  /**
   * Forwards to the end layout's B with false.
   */
  public final void refreshEndIconState() {
    endLayout.B(false);
  }

  public void setAccessibilityDelegate(AccessibilityDelegate delegate) {}

  public ImageCaptureCallback getStateHandler() {
    return null;
  }

  public boolean isDropdownMenu() {
    return false;
  }
}
