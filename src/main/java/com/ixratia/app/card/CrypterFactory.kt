package com.ixratia.app.card

import com.ixratia.cryptoutils.RSA

// Written from its callers (CrypterFactoryConstructorRef, CrypterServiceConstructorRef: the card encryption's
// crypter): no file of the first commit holds it. GUESS: it encrypts with the app's RSA-OAEP (SHA-256), as RSA does
// for the user keys.

/** Encrypts card data for the holder of a server's public key. */
class CrypterFactory {

    /** [plain], encrypted for [publicKey] (X.509 base64 or PEM), in base64; a bad key throws CrypterException. */
    fun encrypt(publicKey: String, plain: ByteArray): String = try {
        with(RSA) { plain.encrypt(publicKey.parsePemPublicKey()) }
    } catch (e: Exception) {
        throw CrypterException("Card encryption failed", e)
    }
}
