// Pending: case 3's sendbird ConnectionStateManager, case 2's AppCompatDelegate internals and CommonHelpers.loadAppLocales,
// case 4's PendingWork, case 5's io.sentry options and FlushTarget are in no file. The default case (SuccessPopup's
// auto-dismiss, sending the popup's close action, which it names popupState: SuccessPopup.action) stands inline in
// SuccessPopup.show.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.sendbird.android.internal.network.connection.ConnectionStateManager;

import io.intercom.android.sdk.IntercomStatusCallback;

public final class DispatchTask3 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchTask3(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // Runs the action selected by kind against target.
   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((ActionCallback)this.target).invoke();
         break;
      case 1:
         ((IntercomStatusCallback)this.target).onSuccess();
         break;
      case 2:
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object delegateField = AppCompatDelegate.C;
            Context context = (Context)this.target;
            ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            if (context.getPackageManager().getComponentEnabledSetting(holderService) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
               // Hands the stored app locales to the system locale service.
               if (AppCompatDelegate.e().F()) {
                  String storedLocales = CommonHelpers.loadAppLocales(context);
                  Object localeService = context.getSystemService("locale");
                  if (localeService != null) {
                     AppCompatDelegate.com9.Code(localeService, AppCompatDelegate.cON.C(storedLocales));
                  }
               }

               context.getPackageManager().setComponentEnabledSetting(holderService, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
         }

         AppCompatDelegate.b = true;
         break;
      case 3:
         ConnectionStateManager stateManager = (ConnectionStateManager)this.target;
         ConnectionStateManager.e(stateManager);
         break;
      case 4:
         ((PendingWork)this.target).execute();
         break;
      case 5:
         io.sentry.lpt3 options = (io.sentry.lpt3)this.target;
         long flushTimeoutMillis = options.getFlushTimeoutMillis();
         FlushTarget.INSTANCE.flush(flushTimeoutMillis);
         break;
      default:
         SuccessPopup popup = (SuccessPopup)this.target;
         var state = popup.popupState;
         ActionDispatcher.Companion.dispatch(state);
      }

   }
}
