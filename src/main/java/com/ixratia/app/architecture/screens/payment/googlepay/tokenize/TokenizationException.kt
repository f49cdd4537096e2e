/*
 * Unchecked exception that carries only a message string.
 */
package com.ixratia.app.architecture.screens.payment.googlepay.tokenize

class TokenizationException(
    message: String
) : RuntimeException(message)
