package unnamed;

import com.appmattus.certificatetransparency.CTTrustManagerBuilder;
import com.appmattus.certificatetransparency.internal.verifier.CertificateTransparencyProvider;

import java.security.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the library's certificate-transparency security provider. The class is internal to the
 * library's Kotlin module, so Kotlin code reaches it through here.
 */
public final class CTProviders {
    private CTProviders() {
    }

    public static Provider create(String name, Function1<? super CTTrustManagerBuilder, Unit> init) {
        return new CertificateTransparencyProvider(name, init);
    }
}
