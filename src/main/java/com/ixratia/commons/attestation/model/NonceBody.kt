/*
 * Serializable request body carrying a phone string, kept intact under code shrinking.
 */
package com.ixratia.commons.attestation.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep internal data class NonceBody(val phone: String)
