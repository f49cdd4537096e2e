/*
 * Defines a security Provider, version 1.0, that registers one TrustManagerFactory service for the
 * PKIX algorithm. Each new instance of that service is a ConfigurableTrustManagerFactorySpi built
 * from the provider's name and the configuration block.
 */
package unnamed

import java.security.Provider

class PkixTrustManagerProvider(name: String, block: (CertificateTrustStore) -> Unit) : Provider(name, 1.0, "") {
    init {
        putService(TrustManagerService(this, block))
    }

    class TrustManagerService(
        val provider: PkixTrustManagerProvider,
        val block: (CertificateTrustStore) -> Unit
    ) : Provider.Service(
        provider,
        "TrustManagerFactory",
        "PKIX",
        PkixTrustManagerProvider::class.java.name,
        listOf("Alg.Alias.TrustManagerFactory.X509"),
        null
    ) {
        /**
         * The constructor parameter is not used, and a new SPI is created on every call.
         */
        override fun newInstance(constructorParameter: Any?): Any {
            return ConfigurableTrustManagerFactorySpi(provider.name, block)
        }
    }
}
