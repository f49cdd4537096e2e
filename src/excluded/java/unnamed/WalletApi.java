/*
 * Exposes one Api constant for the Wallet service, built once in the static initializer from a
 * WalletClientBuilder and a fresh ClientKey under the name Wallet.API, with WalletOptions as its
 * options type.
 */
package unnamed;

import java.util.Arrays;

public final class WalletApi {

    public static final com.google.android.gms.common.api.Api<WalletOptions> API;

    public static final class WalletOptions implements com.google.android.gms.common.api.Api.ApiOptions.HasAccountOptions {
        public final int theme;
        public final int environment;
        public final boolean enableLogging;

        /**
         * Equality compares environment, theme and enableLogging, the same fields hashCode uses,
         * so equal options hash alike.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof WalletOptions)) {
                return false;
            }
            WalletOptions on = (WalletOptions) obj;
            return ObjectUtils.equal(environment, on.environment) &&
                ObjectUtils.equal(theme, on.theme) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(enableLogging, on.enableLogging);
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{environment, theme, null, enableLogging});
        }

        public WalletOptions() {
            this(new Builder());
        }

        /**
         * Only environment comes from the builder, which defaults to 3; theme is always 1 and
         * enableLogging always true, so two options can differ only by environment.
         */
        public WalletOptions(Builder builder) {
            this.environment = builder.environment;
            this.theme = 1;
            this.enableLogging = true;
        }

        public static final class Builder {
            public int environment = 3;
        }
    }

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
        WalletClientBuilder clientBuilder = new WalletClientBuilder();
        API = new com.google.android.gms.common.api.Api<>(
            "Wallet.API",
            clientBuilder,
            clientKey
        );
    }
}
