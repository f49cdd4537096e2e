/*
 * Sealed set of outcomes of a signature check: a plain invalid signature, or one of three failures
 * that wrap the exception that caused them.
 */
package unnamed

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

sealed interface VerifyResult {

	/**
	 * The three exception-wrapping cases print the same text apart from the stack trace, so
	 * toString alone does not reveal which exception type occurred.
	 */
	data class NoSuchAlgorithmFailure(val cause: NoSuchAlgorithmException) : VerifyResult {

		override fun toString(): String {
			return "Invalid signature (public key) with ${cause.stackTraceToString()}"
		}
	}

	object InvalidSignature : VerifyResult {

		override fun toString(): String {
			return "Invalid signature"
		}
	}

	data class InvalidKeyFailure(val cause: InvalidKeyException) : VerifyResult {

		override fun toString(): String {
			return "Invalid signature (public key) with ${cause.stackTraceToString()}"
		}
	}

	data class SignatureFailure(val cause: SignatureException) : VerifyResult {

		override fun toString(): String {
			return "Invalid signature (public key) with ${cause.stackTraceToString()}"
		}
	}
}
