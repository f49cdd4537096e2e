/*
 * Holds every argument of one ContentRowLayouts.selectorRow call and replays it when invoked with
 * a composer. The stored flags pass through updateChangedFlags on each replay, with bit 0 added to
 * the changed flags only. The changed argument passed to invoke is checked but otherwise unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class TextFieldWrapper implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final TextSpec colors;
   public final TextFieldShapes shapes;
   public final LeadingSlot leading;
   public final TrailingSlot trailing;
   public final boolean showDivider;
   public final boolean fullWidth;
   public final IconSpec textStyle;
   public final boolean singleLine;
   public final TextSpec placeholder;
   public final boolean enabledIcon;
   public final ButtonIcon interactionSource;
   public final Function0 onClick;
   public final ButtonMetrics contentPadding;
   public final ButtonMetrics border;
   /**
    * Fixed at construction, so every replay derives the same flags from this field.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public TextFieldWrapper(androidx.compose.ui.Modifier modifier, boolean enabled, TextSpec colors, TextFieldShapes shapes, LeadingSlot leading, TrailingSlot trailing, boolean showDivider, boolean fullWidth, IconSpec textStyle, boolean singleLine, TextSpec placeholder, boolean enabledIcon, ButtonIcon interactionSource, Function0 onClick, ButtonMetrics contentPadding, ButtonMetrics border, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.shapes = shapes;
      this.leading = leading;
      this.trailing = trailing;
      this.showDivider = showDivider;
      this.fullWidth = fullWidth;
      this.textStyle = textStyle;
      this.singleLine = singleLine;
      this.placeholder = placeholder;
      this.enabledIcon = enabledIcon;
      this.interactionSource = interactionSource;
      this.onClick = onClick;
      this.contentPadding = contentPadding;
      this.border = border;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // changed must be a non-null Integer, or the cast or getClass throws. Its value is ignored
      // after that.
      Composer composer = (Composer) composerArg;
      ((Integer) changed).getClass();
      // Bit 0 is ORed in before the update, and the default flags get the same update without it.
      int updatedChanged = CommonUtils2.updateChangedFlags(this.changedFlags | 1);
      int updatedDefault = CommonUtils2.updateChangedFlags(this.defaultFlags);
      ButtonMetrics padding = this.contentPadding;
      ButtonMetrics outline = this.border;
      ContentRowLayouts.selectorRow(this.modifier, this.enabled, this.colors, this.shapes, this.leading, this.trailing, this.showDivider, this.fullWidth, this.textStyle, this.singleLine, this.placeholder, this.enabledIcon, this.interactionSource, this.onClick, padding, outline, composer, updatedChanged, updatedDefault);
      return Unit.INSTANCE;
   }
}
