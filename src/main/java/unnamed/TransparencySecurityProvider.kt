package unnamed

import com.appmattus.certificatetransparency.CTTrustManagerBuilder
import java.security.Provider

/** The certificate-transparency security provider App installs, named providerName. */
fun TransparencySecurityProvider(providerName: String, init: (CTTrustManagerBuilder) -> kotlin.Unit): Provider =
    CTProviders.create(providerName, init)
