/*
 * A Kotlin two-argument function whose switch on kind has only a default branch, so any kind
 * builds a NonceAttestation from a NonceApi and a TokenFetcher.
 */
package unnamed;

public final class ProviderFactory2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 1, ConfirmationType.Delivery's reducer, stands inline in ConfirmationType; kind 0 is left.
        switch (this.kind) {
            default: {
                // Arguments of other types fail these casts; nulls fail the checks below, which
                // name the parameter.
                NonceApi api = (NonceApi) obj;
                TokenFetcher attestationProvider = (TokenFetcher) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "api");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attestationProvider, "attestationProvider");
                return new NonceAttestation(api, attestationProvider);
            }
        }
    }

    public ProviderFactory2(int i) {
        this.kind = i;
    }
}
