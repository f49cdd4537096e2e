/*
 * Click listener shared by several ride screens; kind picks the action and the type that target is
 * cast to. Kind 0 toggles the flight details name board switch. Kinds 1 and 4 build events from
 * item data and send them through the global ActionDispatcher. Kinds 2, 3 and 5 dispatch through
 * the target's state binder, and any other kind delivers an open-membership action straight to the
 * side menu.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact;

public final class RideClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; negatives and values above 5 all take the side-menu branch.
     */
    public final int kind;
    public final Object target;

    public RideClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FlightDetailsView) this.target).getNameBoardSwitch().toggle();
                return;
            case 1:
                CatalogButtonsItem catalogButtonsItem = (CatalogButtonsItem) this.target;
                RideContext rideContext = catalogButtonsItem.getRideContext();
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                RoutePointType catalogSession = catalogButtonsItem.getRequestFor();
                Intrinsics.checkNotNullParameter(catalogSession, "requestFor");
                // Builds the pick-on-map request from the item's ride context and requested route
                // point type, with null in the middle position.
                ActionDispatcher.Companion.dispatch(new CatalogEvent.RequestPickOnMap(rideContext, null, catalogSession));
                return;
            case 2:
                WelcomeBoardViewHolder welcomeBoardViewHolder = (WelcomeBoardViewHolder) this.target;
                // Sends whatever action the holder currently stores; a value that is not an Action
                // makes the cast throw.
                StateBinder.StateBinderDefaults.dispatchAction(welcomeBoardViewHolder, (Action) welcomeBoardViewHolder.getAction());
                return;
            case 3:
                ChatAction.SendMessage sendMessage = ChatAction.SendMessage.INSTANCE;
                ChatModalHolder chatModalHolder = (ChatModalHolder) this.target;
                chatModalHolder.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(chatModalHolder, sendMessage);
                return;
            case 4:
                PreviousContactItem previousContactItem = (PreviousContactItem) this.target;
                PreviousContact previousContact = previousContactItem.getContact();
                // Pairs the item's source with the Previous selection mode to describe how this
                // contact was chosen.
                SelectionSpec.Pair selection = new SelectionSpec.Pair(previousContactItem.getSource(), SelectionMode.Previous.INSTANCE);
                Intrinsics.checkNotNullParameter(previousContact, "contact");
                RideContext rideContext2 = previousContactItem.getRideContext();
                Intrinsics.checkNotNullParameter(rideContext2, "rideContext");
                // Copies name, phone and employee id into a new PassengerContact; the null checks
                // above run first, so a missing contact or ride context throws before anything is
                // dispatched.
                ActionDispatcher.Companion.dispatch(new ChatInputAction.AnalyticsAttached(new PassengerContact(previousContact.getName(), previousContact.getPhone(), previousContact.getEmployeeId()), selection, rideContext2));
                return;
            case 5:
                ProfileViewController profileViewController = (ProfileViewController) this.target;
                profileViewController.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(profileViewController, ViewModelActions.PrivacyOpen.INSTANCE);
                return;
            default:
                SideMenuView sideMenuView = (SideMenuView) this.target;
                sideMenuView.getClass();
                // Unlike the other kinds, this one calls the side menu's own onReceive instead of
                // going through a dispatcher.
                sideMenuView.onReceive(new MainScreenAction.OpenMembership(null));
                return;
        }
    }
}
