/*
 * Serializable result holding a nonce string, kept intact under code shrinking.
 */
package com.ixratia.commons.attestation.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep internal data class NonceResult(val nonce: String)
