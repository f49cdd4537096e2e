/*
 * TransformationMethod that chains an optional delegate with EmojiCompat. Text first goes through
 * the delegate, if any. When EmojiCompat's load state is 1, the whole result is then processed for
 * emoji. Focus changes are only forwarded to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
   public final TransformationMethod delegate;

   public EmojiTransformationMethod(TransformationMethod delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // In the layout editor the source is returned untouched, skipping both the delegate and
      // EmojiCompat.
      if(view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod method = this.delegate;
         if(method != null) {
            source = method.getTransformation(source, view);
         }

         // The delegate may return null, in which case null is returned without touching
         // EmojiCompat.
         if(source != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            // Only load state 1 triggers processing. Any other state leaves the text as the
            // delegate produced it.
            if(emojiCompat.getLoadState() == 1) {
               source = emojiCompat.process(source, 0, source.length());
            }
         }

         return source;
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod method = this.delegate;
      if(method != null) {
         method.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
