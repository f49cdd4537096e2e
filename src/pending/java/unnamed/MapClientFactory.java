package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MapClientFactory extends com.google.android.gms.common.api.cON.cON_2 {
   @Override
   public final com.google.android.gms.common.api.cON.coM9 Code(Context context, Looper looper, ClientConfig config, Object options,
         com.google.android.gms.common.api.lPt7.cON connectionCallbacks, com.google.android.gms.common.api.lPt7.com9 failedListener) {
      WalletApi.WalletOptions walletOptions = (WalletApi.WalletOptions)options;
      if (walletOptions == null) {
         walletOptions = new WalletApi.WalletOptions(new WalletApi.WalletOptions.Builder());
      }

      return new WalletServiceClient(context, looper, config, (ClientEntry)connectionCallbacks, (ClientEntry)failedListener, walletOptions.environment, walletOptions.theme, walletOptions.useGoogleWallet);
   }
}
