/*
 * Click listener that picks one of five actions by kind and casts target to the type that action
 * needs. Kind 0 dispatches through ActionDispatcher, and kinds 1 and 2 go through
 * StateBinder.Defaults on a sheet. Kind 3 hands off to the activity, and the default branch uses
 * the holder's own dispatch.
 */
package unnamed;

import android.view.View;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

public final class ClickRouter2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must match, because a target of the wrong type throws ClassCastException on
     * click.
     */
    public ClickRouter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String id = (String) this.target;
                ActionDispatcher.dispatch(new AccountAction.DeleteFavoriteLocation(id));
                return;
            case 1:
                EditRideBottomSheet editRideBottomSheet = (EditRideBottomSheet) this.target;
                // Closes the sheet before sending the map request, which uses the sheet's ride
                // context and the pickup session.
                StateBinder.Defaults.dispatchAction(editRideBottomSheet, UiAction.CloseBottomSheet.INSTANCE);
                RideContext rideContext = editRideBottomSheet.rideContext;
                CatalogSession catalogSession = CatalogSession.PICKUP;
                StateBinder.Defaults.dispatchAction(editRideBottomSheet, new MapAction.RequestOpenMap(rideContext, catalogSession));
                return;
            case 2:
                DateOption.Today today = DateOption.Today.instance;
                DateSheet dateSheet = (DateSheet) this.target;
                RideContext rideContext2 = dateSheet.rideContext;
                StateBinder.Defaults.dispatchAction(dateSheet, new AddressAction.ChangeDate(today, rideContext2));
                return;
            case 3:
                IntercomArticleSearchActivity.o((IntercomArticleSearchActivity) this.target, view);
                return;
            default:
                AddressHolder addressHolder = (AddressHolder) this.target;
                // Reads the ride context from the provider at click time, not at construction.
                RideContext rideContext3 = addressHolder.rideContextProvider.get();
                addressHolder.dispatch(new BoardAction.ToggleShowTimePicker(rideContext3));
                return;
        }
    }
}
