// Why it waits: the add-card form's tokenize step (AddCardActionProcessor's tokenizeCardInteractor, in the build as the
// interface ActionDispatcher2 with only isEnabled, which the processor's double-submit guard reads; CardTokenizer is it).
// Nothing reaches its invoke: the chain before it (after encrypting, the scoring of the pending CallbackInvoker.java and
// ScoreCardPresenter) is pending and nothing binds the form's interactors in a scope (the add-card modals that would,
// the booking's AddressResult.NewFlow and the payment modal's ReceiptDestination.ItemDetails, are reached as states
// but their view is lost: ConfirmationSheet.2.kt). It names BackendTokenizer,
// TokenizationResult, LazyInitializer, LazyFactory, Lazies, CoroutineLaunchers, ActionHandler and unnamed's Job,
// Continuation and CoroutineScope, in no file; TokenizationOutcome(data) is another
// class than the build's TokenizationOutcome (Google Pay's effects); its TokenizeCardContinuation (Braintree and the
// card-checkout SDK, ~95 errors) is pending. The gateway key it reads is left as it is.
package com.ixratia.app.architecture.screens.payment.addCard.tokenize

import androidx.fragment.app.FragmentActivity

import com.garvatro.api.CheckoutApiService

import unnamed.ActionHandler
import unnamed.AddCardAnalyticsBuilder
import unnamed.BackendTokenizer
import unnamed.CardDetails
import unnamed.CardTokenizer
import unnamed.Continuation
import unnamed.CoroutineLaunchers
import unnamed.CoroutineScope
import unnamed.CreateCardClientError
import unnamed.CreateCardErrorCode
import unnamed.EmptyJob
import unnamed.Job
import unnamed.JobReference
import unnamed.Lazies
import unnamed.LazyFactory
import unnamed.LazyInitializer
import unnamed.Logger
import unnamed.TokenizationOutcome
import unnamed.TokenizationProvider
import unnamed.TokenizationResult
import unnamed.TokenizeCardContinuation

class TokenizeCardInteractor(
    val scope: CoroutineScope,
    val activity: FragmentActivity,
    val analyticsBuilder: AddCardAnalyticsBuilder,
    val backendTokenizer: BackendTokenizer
) : CardTokenizer {

    var checkoutApi: CheckoutApiService? = null
    val lazyValue = Lazies.lazy(LazyInitializer(2))
    val tokenizeLock = Lazies.lazy(LazyFactory(4))

    // Job of the currently running tokenization, replaced on every launch.
    var tokenizeCardJob: Job = EmptyJob

    /**
     * True only while the most recently launched tokenization job is still active.
     */
    override val isEnabled: Boolean
        get() = tokenizeCardJob.isActive

    override operator fun invoke(
        id: String,
        cardDetails: CardDetails?,
        providers: List<TokenizationProvider>,
        forceChallenge: Boolean,
        stateHandler: ActionHandler?
    ) {
        // Passes the property itself rather than its current job, so the launcher can store the
        // new job back into tokenizeCardJob.
        val jobReference = JobReference(this::tokenizeCardJob)
        val block = TokenizeCardContinuation(providers, this, id, cardDetails, forceChallenge, null)
        CoroutineLaunchers.launchWithStrategy(scope, stateHandler, jobReference, null, block, 4)
    }

    /**
     * Never throws. Any Throwable from the backend tokenizer is logged and returned as an outcome
     * with no token data and a TOKENIZATION_FAILED error.
     */
    fun tokenizeWithProvider(card: CardDetails?, provider: TokenizationProvider): TokenizationOutcome {
        return try {
            val data = backendTokenizer.tokenize(card, provider)
            TokenizationOutcome(data)
        } catch (e: Throwable) {
            // A null exception message prints as "null" here, while the error object below gets an
            // empty string instead.
            val msg = "${provider.name} tokenization failed with error: ${e.message}"
            Logger.log(provider.name, msg)
            val data = TokenizationResult(
                provider,
                null,
                null,
                CreateCardClientError(CreateCardErrorCode.TOKENIZATION_FAILED, e.message.orEmpty())
            )
            TokenizationOutcome(data)
        }
    }

    class TokenizationFailedException : IllegalStateException("All gateways failed card tokenization.")

    companion object {
        @JvmStatic
        fun failBraintreeTokenization(continuation: Continuation<TokenizationOutcome>, e: Exception) {
            Logger.log("BRAINTREE", e.message.orEmpty())
            val result = TokenizationResult(
                TokenizationProvider.BRAINTREE,
                null,
                null,
                CreateCardClientError(CreateCardErrorCode.TOKENIZATION_FAILED, e.message.orEmpty())
            )
            continuation.resumeWith(TokenizationOutcome(result))
        }
    }
}
