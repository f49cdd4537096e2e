/*
 * Holds the arguments of one FillBox call so that the call can be run again later. invoke casts
 * its first argument to a Composer and calls FillBox with the captured paddings, shape and
 * colours. It also passes the captured change flags, with bit 0 set and then passed through
 * CommonUtils2.J.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda2 implements TwoArgFunction {
   public final float $startPadding;
   public final float $endPadding;
   public final BoundingBoxCoords $shape;
   public final long $color;
   public final long $backgroundColor;
   public final int $$changed;

   public ContentLambda2(float startPadding, float endPadding, BoundingBoxCoords shape, long color, long backgroundColor, int changed) {
      this.$startPadding = startPadding;
      this.$endPadding = endPadding;
      this.$shape = shape;
      this.$color = color;
      this.$backgroundColor = backgroundColor;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is ORed in before CommonUtils2.J runs, so stored flags of 6 go in as 7.
      int changed = CommonUtils2.J(this.$$changed | 1);
      FillBoxKt.FillBox(this.$startPadding, this.$endPadding, this.$shape, this.$color, this.$backgroundColor, composer, changed);
      // Always returns the shared HT2.C object, whatever FillBox does.
      return HT2.C;
   }
}
