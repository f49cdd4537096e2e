package unnamed;

import android.view.View;

import com.ixratia.commons.remote.errors.ErrorConverterFactory;


// A case moved out of ProviderFactory5: nothing in the build constructs this kind (the build constructs case 1, the
// debug menu's presenter, case 4, the NFC adapter, and the default, the smart-fitting tick; cases 2, the country
// search's open, and 3 are back in), and it needs names no file holds: FeatureToggleClient,
// PreferenceModule.fromBuilder, BaseUrl, RestClient and NetworkModule's httpClient/converterFactory/baseUrl (the
// build's NetworkModule builds the nonce API itself, as `attestation`). It waits here, unchanged, and goes back into
// ProviderFactory5 when found.
/**
 * Produces a value chosen by type. The expected class of arg depends on type, and a mismatched arg
 * fails with ClassCastException.
 */
public final class ProviderFactory5 implements Producer {
  public final int type;
  public final Object arg;

  public ProviderFactory5(int type, Object arg) {
    this.type = type;
    this.arg = arg;
  }

  @Override public final Object invoke() {
    switch (type) {
      case 0: {
        NetworkModule module = (NetworkModule) arg;
        FeatureToggleClient httpClient = module.httpClient;
        // The service is built on the client returned by fromBuilder, not on module.httpClient
        // itself.
        FeatureToggleClient unsafeOkHttpClient$default = PreferenceModule.fromBuilder(httpClient);
        ErrorConverterFactory converterFactory = module.converterFactory;
        BaseUrl baseUrl = module.baseUrl;
        RestClient.Builder builder = new RestClient.Builder();
        builder.client = unsafeOkHttpClient$default;
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(converterFactory);
        NonceApi service = builder.build().create(NonceApi.class);
        return service;
      }
    }
    throw new IllegalArgumentException("Unknown type: " + type);
  }
}
