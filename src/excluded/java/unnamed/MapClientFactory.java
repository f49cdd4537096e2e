/*
 * Builds the wallet service client for an API connection, passing the environment, theme and
 * wallet flag from the given options.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MapClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
   @Override
   public final com.google.android.gms.common.api.Api.Client Code(Context context, Looper looper, ClientConfig config, Object options,
         com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
      WalletApi.WalletOptions walletOptions = (WalletApi.WalletOptions)options;
      // Null options fall back to a default WalletOptions built from a fresh Builder.
      if (walletOptions == null) {
         walletOptions = new WalletApi.WalletOptions(new WalletApi.WalletOptions.Builder());
      }

      // Both listeners are cast to ClientEntry, so any other implementation fails here with
      // ClassCastException.
      return new WalletServiceClient(context, looper, config, (ClientEntry)connectionCallbacks, (ClientEntry)failedListener, walletOptions.environment, walletOptions.theme, walletOptions.useGoogleWallet);
   }
}
