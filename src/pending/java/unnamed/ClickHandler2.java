/*
 * One click listener shared by several views. kind picks the action and target is cast to the type
 * that action expects, so pairing a kind with the wrong target throws ClassCastException on click.
 */
package unnamed;

import android.view.View;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class ClickHandler2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickHandler2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ArticleFragment.b((ArticleFragment)this.target, view);
         break;
      case 1: {
         ArticleContact.ClearName clearName = ArticleContact.ClearName.INSTANCE;
         ContactInfoBottomSheet sheet = (ContactInfoBottomSheet)this.target;
         // getClass() forces a null check on the sheet before the clear-name action is dispatched
         // to it.
         sheet.getClass();
         StateBinder.defaults.dispatchAction(sheet, clearName);
         break;
      }
      case 2:
         ViewHelpers.installTextWatcher(((HousePickerHolder)this.target).inputCell.getEditText());
         break;
      case 3: {
         // Branches on the holder's adapter position. Position 0 passes outer.d with anchor w to
         // F, position 1 passes outer.f, and any other position dismisses h.
         androidx.media3.ui.lPt7.coM9 holder = (androidx.media3.ui.lPt7.coM9)this.target;
         int position = holder.getBindingAdapterPosition();
         androidx.media3.ui.lPt7 outer = holder.this$0;
         View anchor = outer.w;
         if (position == 0) {
            anchor.getClass();
            outer.F(outer.d, anchor);
         } else if (position == 1) {
            anchor.getClass();
            outer.F(outer.f, anchor);
         } else {
            outer.h.dismiss();
         }
         break;
      }
      case 4: {
         EmptyContextHolder holder = EmptyContextHolder.INSTANCE;
         ServicePickerView pickerView = (ServicePickerView)this.target;
         pickerView.getClass();
         StateBinder.defaults.dispatchAction(pickerView, holder);
         break;
      }
      // Every kind above 4 lands here, so an unknown kind opens the deep link's destination
      // instead of failing.
      default:
         DeepLinkHandler handler = (DeepLinkHandler)this.target;
         handler.open(handler.link.destination);
      }

   }
}
