/*
 * Holds payment-tokenization helpers for an activity, each built lazily, and reports tokenization
 * failures to a result emitter. The injected gateway is a Lazy that is resolved only when the
 * tokenizer is first built. The Checkout client is built on first access from a key assembled out
 * of CheckoutKey and an environment picked by Config.isProduction. Failures are logged and emitted
 * as a Failure result tagged with the BRAINTREE provider.
 */
package com.ixratia.app.architecture.screens.payment.addCard.flow.tokenize

import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.Utils.Environment

import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.CheckoutKey
import unnamed.Config
import unnamed.GatewayTokenizer
import unnamed.Logging
import unnamed.PaymentGateway
import unnamed.PaymentProvider
import unnamed.ResultEmitter
import unnamed.TokenizeResult
import unnamed.ValueHolder
import unnamed.ViewInflater

class TokenizeCardInteractor(
    private val activity: BaseActivity,
    private val settings: AppSettings,
    gateway: Lazy<PaymentGateway>
) {

    class TokenizeOutcome(val successes: List<String>, val errors: List<String>, val failure: ValueHolder<String>?) {
        val hasErrors get() = errors.isNotEmpty()
    }

    private val gateway by gateway

    private val checkoutClient by lazy {
        // The key is stored as shuffled characters with their target positions and reassembled here.
        val keyChars = CharArray(CheckoutKey.indices.size)
        // CheckoutKey.indices must name each position exactly once: a repeated index leaves
        // another slot as a NUL char, and an index past the end throws.
        for (i in keyChars.indices) {
            keyChars[CheckoutKey.indices[i]] = CheckoutKey.chars[i]
        }
        val key = String(keyChars)
        val env = if (Config.isProduction) Environment.LIVE else Environment.SANDBOX
        CheckoutAPIClient(activity, key, env)
    }

    private val tokenizer by lazy {
        GatewayTokenizer(this.gateway)
    }

    private val nullGateway by lazy(GatewayFactory)
    private val defaultTokenizer by lazy(TokenizerFactory)

    fun onTokenizationFailed(cont: ResultEmitter<TokenizeResult>, error: Exception) {
        Logging.errorLogger.log(PaymentProvider.BRAINTREE.name, ViewInflater.wrapMessage(error.message.orEmpty()))
        cont.emit(TokenizeResult.Failure(PaymentProvider.BRAINTREE, error))
    }

    class TokenizationFailedException : IllegalStateException("All gateways failed card tokenization.")
}
