/*
 * Provides a trust manager factory that delegates to the default-algorithm factory of another
 * security provider and wraps the X509 trust managers it yields. The delegate and the wrapped
 * managers are both created lazily. The init block configures a fresh store for each X509 manager,
 * and copies of that store's trusted hosts and pinned certificates go into the wrapper. Whether
 * the extended or the plain wrapper is used depends on a flag on the store's class.
 */
package unnamed

import java.security.KeyStore
import java.security.Security
import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.TrustManagerFactorySpi
import javax.net.ssl.X509TrustManager

class ConfigurableTrustManagerFactorySpi(val algorithm: String, val init: CertificateTrustStore.() -> Unit) : TrustManagerFactorySpi() {
	private val factory = lazyUnsafe {
		val algorithm = TrustManagerFactory.getDefaultAlgorithm()
		val providers = Security.getProviders("TrustManagerFactory.$algorithm").toList()
		// Use the provider registered after the one named by this factory, or the first one if it isn't registered
		val index = providers.indexOfFirst { it.name == this@ConfigurableTrustManagerFactorySpi.algorithm } + 1
		TrustManagerFactory.getInstance(algorithm, providers[index].name)
	}

	/**
	 * Computed once and cached, so an engineInit after the first read does not change the returned
	 * managers. The platform factory throws if this is read before the delegate is initialized.
	 */
	private val trustManagers = lazyUnsafe {
		factory.value.trustManagers?.map {
			if (it is X509TrustManager) {
				val store = CertificateTrustStore(it)
				init(store)
				if (CertificateTrustStore.extendedTrustManagerSupported) {
					ExtendedWrappedTrustManager(
						it,
						store.trustedHosts.immutableCopy(),
						store.pinnedCertificates.immutableCopy(),
						null,
						null,
						null,
						null,
						store.certificateCleaner,
						store.checkHostname,
						null
					) as TrustManager
				} else {
					WrappedTrustManager(it, store.trustedHosts.immutableCopy(), store.pinnedCertificates.immutableCopy(), store.certificateCleaner, store.checkHostname) as TrustManager
				}
			} else {
				// Trust managers that are not X509 pass through unwrapped.
				it
			}
		}?.toTypedArray()
	}

	override fun engineGetTrustManagers(): Array<TrustManager> = trustManagers.value ?: emptyArray()

	override fun engineInit(keyStore: KeyStore?) {
		factory.value.init(keyStore)
	}

	override fun engineInit(controllers: ManagerFactoryParameters?) {
		factory.value.init(controllers)
	}
}
