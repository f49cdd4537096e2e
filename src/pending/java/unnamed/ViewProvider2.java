/*
 * Single Function0 that chooses its behaviour by kind and casts source to the type each case
 * expects. The cases find a bottom sheet container view, build a settings state, return resources,
 * dispatch an action or event, or dispatch to an effect dispatcher. Any kind other than 0 to 3 and
 * 5 takes the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ViewProvider2 implements Function0 {
   public final int kind;
   public final Object source;

   public ViewProvider2(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            View view = ((BottomSheetHost) this.source).getContentView().findViewById(com.ixratia.wheely.R.id.modal_bottom_sheet_container);
            // The check throws if the container id is not found, so a null view is never returned.
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            return (ViewGroup) view;
         }
         case 1:
            return new SettingsState(((ActivitySettingsHolder) this.source).settings);
         case 2:
            return (Resources) this.source;
         case 3: {
            DefaultInstance4 action = DefaultInstance4.INSTANCE;
            UdcDispatcher dispatcher = (UdcDispatcher) this.source;
            // getClass makes a null source throw here before anything is dispatched.
            dispatcher.getClass();
            StateBinder.StateBinderDefaults.dispatchAction(dispatcher, action);
            return Unit.INSTANCE;
         }
         // Case 4, ChatNotificationReducer's texts (PermissionAsker(activity)), stands inline in ChatNotificationReducer.
         case 5: {
            SessionListenerHolder.Default event = SessionListenerHolder.Default.INSTANCE;
            ReceiverHost host = (ReceiverHost) this.source;
            host.getClass();
            Dispatcher.ReceiverDefaults.invokeReceive(host, event);
            return Unit.INSTANCE;
         }
         default:
            ((OnboardingController) this.source).getClass();
            // source is only cast and null-checked here, and the dispatch does not use it.
            EffectDispatcher.dispatch(EmptyContextHolder.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
