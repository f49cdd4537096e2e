/*
 * Click listener serving three bottom sheets, where the type passed in selects how target and
 * source are cast. Type 0 passes a passenger view model's click action to a confirmation sheet.
 * Type 1 has a pay-debt sheet dispatch a navigation Dispatch that wraps the after-success action.
 * Any other type asks the site selector's context for the action for the chosen site and
 * dispatches it.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher7 implements View.OnClickListener {
   public final int type;
   public final BaseViewHolder target;
   public final Object source;

   /**
    * Parameters come as target, source, type, unlike the field order, so callers must pass the
    * type last.
    */
   public ClickDispatcher7(BaseViewHolder target, Object source, int type) {
      this.type = type;
      this.target = target;
      this.source = source;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ConfirmationSheet screen = (ConfirmationSheet)this.target;
            Action2 clickAction = ((PassengerActionViewModel)this.source).getOnClickAction();
            screen.getClass();
            screen.onReceive(clickAction);
            break;
         case 1:
            PayDebtNotifySheet sheet = (PayDebtNotifySheet)this.target;
            Action afterSuccess = ((ScreenState5.PayDebtSheet)this.source).getDoAfterSuccess();
            ScreenNavigation.Dispatch action = new ScreenNavigation.Dispatch(afterSuccess);
            sheet.getClass();
            StateBinder.StateBinderDefaults.dispatchAction(sheet, action);
            break;
         // Every type other than 0 and 1 lands here, with source cast to Place.Site.
         default:
            final SiteSelectorSheet selectorSheet = (SiteSelectorSheet)this.target;
            final Action2 selected = (Action2)selectorSheet.getSiteSelectorContext().onSiteSelected((Place.Site)this.source);
            StateBinder.StateBinderDefaults.dispatchAction(selectorSheet, selected);
      }

   }
}
