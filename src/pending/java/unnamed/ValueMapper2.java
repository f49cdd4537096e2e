/*
 * Applies one read or rewrite to its argument, chosen by the kind fixed at construction, such as a
 * chat status, a payment state, a country query or a route point copy. Kinds 0 to 4 and 6 to 9
 * have their own branch. Every other kind, 5 included, falls to the default branch, which rewrites
 * a RoutePointState.
 */
package unnamed;

import java.util.List;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.obj.User2;

public final class ValueMapper2 implements wE0 {
   public final int kind;

   public ValueMapper2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object object) {
      switch(this.kind) {
         case 0:
            Value2 item = (Value2)object;
            H01.F(item, "it");
            return item.value;
         case 1:
            AppState chatState = (AppState)object;
            H01.F(chatState, "it");
            // Yields null when the order has no chat channel state.
            ChatChannelState channel = OrderStateKt.getChatChannelState(chatState);
            String chatStatus = null;
            if(channel != null) {
               chatStatus = channel.driverChatStatus;
            }

            return chatStatus;
         case 2:
            AppState paymentState = (AppState)object;
            H01.F(paymentState, "it");
            // Returns OrderStateKt's result unchanged.
            return OrderStateKt.getOrderPaymentState(paymentState);
         case 3:
            AppState actionState = (AppState)object;
            H01.F(actionState, "it");
            Action4 action = actionState.action;
            Action4.ContactSupport support;
            // Any action that is not ContactSupport, null included, maps to null.
            if(action instanceof Action4.ContactSupport) {
               support = (Action4.ContactSupport)action;
            } else {
               support = null;
            }

            return support;
         case 4:
            CountrySearchState search = (CountrySearchState)object;
            H01.F(search, "it");
            return search.query;
         // Case 5, ConfirmationType.Delivery's mapper, stands inline in ConfirmationType.
         case 6:
            TypedEntry entry = (TypedEntry)object;
            H01.F(entry, "it");
            // The lookup uses the runtime class, so a subclass of TypedEntry is keyed by its own
            // class rather than by TypedEntry.
            Class entryClass = entry.getClass();
            return F62.C.Code(entryClass);
         case 7:
            AppState subState = (AppState)object;
            H01.F(subState, "it");
            return OrderStateKt.getOrderSubState2(subState);
         case 8:
            AppState orderState = (AppState)object;
            H01.F(orderState, "it");
            // All three parts must be present; an order whose history destination is not
            // InvoiceDetails yields null even when a user and a code exist.
            PaymentHolder holder = OrderStateKt.getOrderDetails(orderState);
            User2 user = null;
            if(holder != null) {
               user = holder.user;
            }

            OrderHistory.Payment payment = OrderStateKt.getOrderHistoryStatus(orderState);
            ReceiptDestination destination;
            if(payment != null) {
               destination = payment.modalState;
            } else {
               destination = null;
            }

            ReceiptDestination.InvoiceDetails invoice;
            if(destination instanceof ReceiptDestination.InvoiceDetails) {
               invoice = (ReceiptDestination.InvoiceDetails)destination;
            } else {
               invoice = null;
            }

            String code = null;
            if(holder != null) {
               code = holder.code;
            }

            return user != null && invoice != null && code != null?new GQ2<>(user, invoice, code):null;
         case 9:
            String input = (String)object;
            H01.F(input, "it");
            S62 regex = TextPatterns.PATTERN;
            regex.getClass();
            if(0 > input.length()) {
               StringBuilder message = new StringBuilder("Start index out of bounds: 0, input length: ");
               message.append(input.length());
               throw new IndexOutOfBoundsException(message.toString());
            }

            // Matching starts at index 0 of the input with TextPatterns.PATTERN, and R62.C is
            // supplied as nextFunction.
            Q62 firstMatch = new Q62(0, 0, regex, input);
            R62 next = R62.C;
            H01.F(next, "nextFunction");
            LF0 matches = new LF0(firstMatch, next);
            SequenceLambdas filter = new SequenceLambdas(9);
            // Each match that gets past SequenceLambdas kind 9 goes through PaymentResultMapper
            // kind 10, which returns the match's getValue(); if two matches get through, the
            // method returns null.
            List list = Pm2.Y(Pm2.T(Pm2.O(matches, filter), new PaymentResultMapper(10)));
            // Only a single match is accepted
            return list.size() != 1 ? null : list;
         default:
            RoutePointState point = (RoutePointState)object;
            H01.F(point, "it");
            // Copies the point with a Search content state set to SearchingState, and copy$default
            // fills the arguments that are not supplied.
            return RoutePointState.copy$default(point, null, null, false, false, null, null, new CatalogContentState.Search(SearchStatus.SearchingState.INSTANCE), false, 8127);
      }
   }
}
