/*
 * One click listener whose select code decides both the action and how target is cast. 0
 * dispatches a code-input action for a String. 1 runs the chosen payment system's action and then
 * closes the bottom sheet, and 2 opens parameters for a delivery view's ride. 3 closes an
 * edit-ride sheet and requests a route change, and any other value opens preferences from a side
 * menu. Each select value must come with the matching target type, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent;

public final class ClickHandler implements View.OnClickListener {
   public final Object target;
   public final int select;

   public ClickHandler(int select, Object target) {
      this.select = select;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.select) {
      case 0:
         ActionDispatcher.dispatch(new PhoneVerificationAction.CodeInput((String)this.target));
         return;
      case 1: {
         CardAddOptionsView optionsView = (CardAddOptionsView)this.target;
         KProperty<Object>[] properties = CardAddOptionsView.propertyDelegates;
         // The feature state is read through the Kotlin property delegate at index 1. Its payment
         // system's actionFactory builds the first action dispatched.
         KProperty<Object> featureDescriptor = properties[1];
         PropertyDelegate featureProperty = optionsView.featureProperty;
         StateBinder.StateBinderDefaults.dispatchAction(optionsView, (Action)((CardAddOptionsState)featureProperty.getValue(optionsView, featureDescriptor)).options.paymentSystem.actionFactory.invoke());
         CardAddOptions options = ((CardAddOptionsState)featureProperty.getValue(optionsView, properties[1])).options;
         // The sheet closes only after the payment action has been dispatched.
         StateBinder.StateBinderDefaults.dispatchAction(optionsView, UiAction.CloseBottomSheet.INSTANCE);
         return;
      }
      case 2: {
         DeliveryView deliveryView = (DeliveryView)this.target;
         RideContext rideContext = deliveryView.rideContext;
         // Throws with the name "context" if the view's rideContext is null.
         Intrinsics.checkNotNullParameter(rideContext, "context");
         deliveryView.sendEvent(new CheckoutEvent.OpenParameters(rideContext));
         return;
      }
      case 3: {
         UiAction.CloseBottomSheet closeAction = UiAction.CloseBottomSheet.INSTANCE;
         EditRideBottomSheet sheet = (EditRideBottomSheet)this.target;
         // The sheet is closed before the route change event is sent.
         ActionBinder.Defaults.dispatchAction(sheet, closeAction);
         RoutePointsEvent.OtherRoutePoints otherRoutePoints = new RoutePointsEvent.OtherRoutePoints(false);
         RideContext rideContext = sheet.rideContext;
         Intrinsics.checkNotNullParameter(rideContext, "rideContext");
         sheet.sendEvent(new Interactor.ChangeRoute(rideContext, otherRoutePoints));
         return;
      }
      default: {
         MainScreenAction.OpenPreferences openPreferences = MainScreenAction.OpenPreferences.INSTANCE;
         SideMenuView sideMenuView = (SideMenuView)this.target;
         ActionBinder.Defaults.dispatchAction(sideMenuView, openPreferences);
         return;
      }
      }
   }
}
