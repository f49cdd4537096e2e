/*
 * Builds an X509TrustManager that trusts one certificate given as raw bytes. It loads an empty key
 * store, parses the bytes into an X509Certificate, stores it under a fixed alias, and derives a
 * trust manager from that store. A failed load, parse or trust-manager step is logged and makes
 * create return null.
 */
package unnamed

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class TrustManagerCreator(private val certBytes: ByteArray) {
    
    /**
     * Returns null when the key store cannot be created, the bytes do not parse, or the trust
     * manager cannot be built.
     */
    fun create(): X509TrustManager? {
        // 创建自定义KeyStore
        val keyStore = try {
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Loading with a null stream gives an empty, writable key store, so only the
                // certificate added below is in it.
                load(null)
            }
        } catch (e: GeneralSecurityException) {
            Logger.logError(e, "Failed to create KeyStore")
            return null
        } catch (e: IOException) {
            Logger.logError(e, "Failed to create KeyStore")
            return null
        }
        
        // 从字节数组解析证书
        val certificate: X509Certificate = try {
            CertificateUtils.parseCertificate(certBytes)
        } catch (e: CertificateException) {
            Logger.logError(e, "Failed to extract certificate from bytes")
            return null
        }
        
        // 将证书存入自定义KeyStore
        try {
            keyStore.setCertificateEntry("custom_cert", certificate)
        } catch (e: KeyStoreException) {
            Logger.logError(e, "Failed to store certificate in custom KeyStore")
        }
        
        // 创建信任管理器
        return try {
            CertificateUtils.getTrustManager(keyStore)
        } catch (e: KeyStoreException) {
            Logger.logError(e, "Failed to create TrustManager")
            null
        } catch (e: NoSuchAlgorithmException) {
            Logger.logError(e, "Failed to create TrustManager")
            null
        }
    }
}
