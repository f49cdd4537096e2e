/*
 * Applies one of sixteen conversions to its argument, chosen by the kind fixed at construction.
 * Several read a field or a derived value from app or screen state. Kind 0 turns a result carrying
 * an Intent and a code into a verification event, which onPaymentResult dispatches. Kinds above 14
 * or below 0 all take the default branch.
 */
package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.webkit.WebResourceRequest;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;

public final class PaymentResultMapper implements wE0 {
   public final int kind;

   public PaymentResultMapper(int classid) {
      this.kind = classid;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.kind) {
         case 0:
            // The event goes out as a side effect, and the caller only gets HT2.C back.
            onPaymentResult((d2)object);
            return HT2.C;
         case 1:
            Value2 value = (Value2)object;
            H01.F(value, "it");
            return value;
         case 2:
            return AppModule.declareDependencies((gt)object);
         case 3:
            Action4.LocationPicker picker = (Action4.LocationPicker)object;
            H01.F(picker, "it");
            return picker.resolvingSite;
         case 4:
            ChatChannelState chat = (ChatChannelState)object;
            H01.F(chat, "it");
            return new kJ1<>(chat.connectionState, chat.input);
         case 5:
            H01.F((gt)object, "<this>");
            return HT2.C;
         case 6:
            FavoriteCatalogState favorites = (FavoriteCatalogState)object;
            H01.F(favorites, "it");
            return favorites.query;
         case 7:
            AppState appState = (AppState)object;
            H01.F(appState, "it");
            // Yields null when the order has no identification state, rather than throwing.
            OrderModalState.IdentificationState identification = OrderStateKt.getIdentificationState(appState);
            String identifier = null;
            if(identification != null) {
               identifier = identification.identifier;
            }
            return identifier;
         case 8:
            K92 result = (K92)object;
            return HT2.C;
         case 9:
            ReduxStore store = (ReduxStore)object;
            H01.F(store, "store");
            // Wraps the store in CallbackDispatcher2 of kind 8 before handing it to
            // VerifyCardFactory.
            return new VerifyCardFactory(new CallbackDispatcher2(8, store));
         case 10:
            tl1 match = (tl1)object;
            H01.F(match, "it");
            return match.getValue();
         case 11:
            RoutePointState point = (RoutePointState)object;
            H01.F(point, "it");
            // Returns a copy of the point with "" as the second argument, leaving the remaining
            // arguments to copy$default.
            return RoutePointState.copy$default(point, null, "", false, false, null, null, null, false, 8093);
         case 12:
            Booking.BookingState booking = (Booking.BookingState)object;
            H01.F(booking, "state");
            return booking.passenger;
         case 13:
            // The test is strictly greater than zero, so a counter of 0 or below maps to false.
            return Boolean.valueOf(((AppState)object).counter.value > 0);
         case 14:
            AppState orderState = (AppState)object;
            H01.F(orderState, "it");
            String firstName = null;
            OrderModalState.UserNameState userName = OrderStateKt.getOrderModalState(orderState);
            if(userName != null) {
               firstName = userName.firstName;
            }

            return firstName;
         default:
            // The request's content is ignored, and every request maps to false.
            WebResourceRequest request = (WebResourceRequest)object;
            H01.F(request, "it");
            return Boolean.valueOf(false);
      }
   }

   public final void onPaymentResult(d2 result) {
      String nonnav = null;
      String nav = null;
      PaymentEvent event_flow = null;

      H01.F(result, "it");
      Intent data = result.Z;
      BaseBundle extras;
      String paymentMethodId = null;
      if (data != null && (extras = data.getExtras()) != null) {
         paymentMethodId = extras.getString("com.ixratia.wheely.PAYMENT_METHOD_ID");
      }

      // A missing payment method ID throws before any result code is looked at, even for a
      // cancellation.
      if (paymentMethodId == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // Reads the same extra again, so nonnav always equals paymentMethodId and both event fields
      // carry the same ID.
      if (data != null && (extras = data.getExtras()) != null) {
         nonnav = extras.getString("com.ixratia.wheely.PAYMENT_METHOD_ID");
      }

      // Only -1, 0 and 1 map to events; code 2, for example, leaves event_flow null and nothing is
      // dispatched.
      int result_code = result.C;
      // Code -1 requires an error message extra: with ID p and message m it builds the
      // failed-verification event (p, p, m).
      if (result_code == -1) {
         if (data != null && (extras = data.getExtras()) != null) {
            nav = extras.getString("com.ixratia.wheely.ERROR_MESSAGE");
         }
         if (nav != null) {
            event_flow = new PaymentEvent.BraintreeVerificationFailed(
               paymentMethodId,
               nonnav,
               nav
            );
         } else {
            throw new IllegalArgumentException("Required value was null.");
         }
      } else if (result_code == 0) {
         // A cancellation needs no extras beyond the ID.
         event_flow = new PaymentEvent.BraintreeVerificationCancelled(
            paymentMethodId,
            nonnav
         );
      } else if (result_code == 1) {
         // Code 1 requires a token extra, and nav is reused to hold it.
         if (data != null && (extras = data.getExtras()) != null) {
            nav = extras.getString("com.ixratia.wheely.TOKEN");
         }

         if (nav != null) {
            event_flow = new PaymentEvent.BraintreeVerificationSuccessful(
               paymentMethodId,
               nonnav,
               nav
            );
         } else {
            throw new IllegalArgumentException("Required value was null.");
         }
      }

      if (event_flow != null) {
         ActionDispatcher.Companion.dispatch(event_flow);
      }
   }
}
