package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.nfc.NfcAdapter;
import android.view.View;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Produces a value chosen by type. The expected class of arg depends on type, and a mismatched arg
 * fails with ClassCastException.
 */
// Case 0, which nothing in the build constructs and which names types no file holds, waits unchanged in pending
// ProviderFactory5.2.java.
public final class ProviderFactory5 implements Function0<Object> {
  public final int type;
  public final Object arg;

  public ProviderFactory5(int type, Object arg) {
    this.type = type;
    this.arg = arg;
  }

  @Override public final Object invoke() {
    switch (type) {
      case 1: {
        SingleScreenActivity it = ((ActivitySettingsHolder) arg).getActivity();
        return new DebugMenuPresenter(it);
      }
      case 2: {
        // The country search's toolbar action: the search opens (SearchCommand.OpenSearch is the store's
        // SetSearchVisible(true), as CountrySearchViewHolder's own toolbar lambda sends it; StoreDefaults.attach is the
        // holder's onReceive, VoidResult Unit).
        CountrySearchViewAction.SetSearchVisible open = new CountrySearchViewAction.SetSearchVisible(true);
        ((CountrySearchViewHolder) arg).onReceive(open);
        return Unit.INSTANCE;
      }
      case 3: {
        View view = ((ModalContentHost) arg).view;
        // A null view is skipped. Both paths return Unit.
        if (view != null) {
          view.setVisibility(View.VISIBLE);
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      }
      case 4: {
        // The result is null when the device has no NFC adapter.
        return NfcAdapter.getDefaultAdapter(((NfcForegroundDispatch) arg).getActivity());
      }
      // Any type other than 1 to 4 lands here (the first commit had 0 too: it waits in
      // ProviderFactory5.2.java), so arg must be a PaddingState.
      default: {
        RideContext rideContext = ((PaddingState) arg).getRideContext();
        Instant instant = Instant.now();
        TimeInstant flightTime = new TimeInstant(instant);
        ActionDispatcher.Companion.dispatch(new MapMovement.SmartMapFittingTicked(rideContext, flightTime));
        return Unit.INSTANCE;
      }
    }
  }
}
