// Waits: case 2 (WelcomeBoardViewHolder's passenger row) stands inline in WelcomeBoardViewHolder, whose boardAction is its action; the build's CatalogEvent.RequestPickOnMap takes requestFor last (case 1 is also written inline in CatalogButtonsItem.bind). Case 4 stands inline in PreviousContactItem.pick.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;

/**
 * Seven click behaviours share this class. The kind value picks the branch, and target must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
public final class RideClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RideClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind outside 0 to 4, negative values included, reaches the side-menu branch.
        switch (this.kind) {
            // Case 0, the airport pickup details' name board cell, stands inline in FlightDetailsView.
            case 1:
                CatalogButtonsItem catalogButtonsItem = (CatalogButtonsItem) this.target;
                RideContext rideContext = catalogButtonsItem.rideContext;
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                CatalogSession catalogSession = catalogButtonsItem.requestFor;
                Intrinsics.checkNotNullParameter(catalogSession, "requestFor");
                ActionDispatcher.Companion.dispatch(new CatalogEvent.RequestPickOnMap(rideContext, catalogSession, null));
                return;
            case 2:
                WelcomeBoardViewHolder welcomeBoardViewHolder = (WelcomeBoardViewHolder) this.target;
                StateBinder.StateBinderDefaults.dispatchAction(welcomeBoardViewHolder, (WelcomeBoardAction) welcomeBoardViewHolder.boardAction);
                return;
            case 3:
                ChatAction.SendMessage sendMessage = ChatAction.SendMessage.INSTANCE;
                ChatModalHolder chatModalHolder = (ChatModalHolder) this.target;
                chatModalHolder.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(chatModalHolder, sendMessage);
                return;
            // Case 4, the passenger picker's previous-contact row, stands inline in PreviousContactItem.pick.
            // Case 5, the profile's privacy click, stands inline in ProfileViewController.
            default:
                SideMenuView sideMenuView = (SideMenuView) this.target;
                sideMenuView.getClass();
                // The null argument is passed to OpenMembership unchanged.
                sideMenuView.onReceive(new MainScreenAction.OpenMembership(null));
                return;
        }
    }
}
