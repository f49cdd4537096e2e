/*
 * Resets the end icon setup of the wrapped layout Code: sets its l field to null, then removes the
 * long-click listener and accessibility delegate from its d button.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconResetDelegate extends ul0 {
   public EndIconResetDelegate(com.google.android.material.textfield.cON layout) {
      super(layout);
   }

   @Override
   public final void l() {
      com.google.android.material.textfield.cON endLayout = Code;
      endLayout.l = null;
      CheckableImageButton iconButton = endLayout.d;
      iconButton.setOnLongClickListener(null);
      ViewCompatHelper.setAccessibilityDelegate(iconButton, null);
   }
}
