package com.ixratia.app.architecture.screens.payment.addCard.tokenize

import androidx.fragment.app.FragmentActivity

import com.garvatro.api.CheckoutApiService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import unnamed.ActionDispatcher2
import unnamed.AddCardAnalyticsBuilder
import unnamed.CardDetails
import unnamed.CardTokenizationResult
import unnamed.CreateCardClientError
import unnamed.CreateCardErrorCode
import unnamed.JobReference
import unnamed.Logger
import unnamed.TokenizationProvider
import unnamed.TokenizedCard
import unnamed.launchWithStrategy
import unnamed.tokenizeCard

// The add-card form's tokenize step (AddCardActionProcessor's tokenizeCardInteractor, the build's ActionDispatcher2;
// the first commit's CardTokenizer is it). Joined: invoke -> ActionDispatcher2.dispatch, TokenizationResult ->
// TokenizedCard, TokenizationOutcome(data) -> the TokenizedCard itself, unnamed's Job/CoroutineScope -> kotlinx's,
// CoroutineLaunchers.launchWithStrategy -> launchWithStrategy. Its two lazies (LazyInitializer(2), LazyFactory(4)) have
// lost bodies and no reader in the build: not written. The gateway key it reads is left as it is.

class TokenizeCardInteractor(
    val scope: CoroutineScope,
    val activity: FragmentActivity,
    val analyticsBuilder: AddCardAnalyticsBuilder,
    val backendTokenizer: BackendTokenizer
) : ActionDispatcher2 {

    var checkoutApi: CheckoutApiService? = null

    // Job of the currently running tokenization, replaced on every launch.
    var tokenizeCardJob: Job = Job().apply { complete() }

    /**
     * True only while the most recently launched tokenization job is still active.
     */
    override val isEnabled: Boolean
        get() = tokenizeCardJob.isActive

    override fun dispatch(
        id: String,
        card: CardDetails,
        providers: List<TokenizationProvider>,
        withBillingAddress: Boolean,
        onComplete: (kotlin.Result<CardTokenizationResult>) -> Unit,
    ) {
        // Passes the property itself rather than its current job, so the launcher can store the
        // new job back into tokenizeCardJob.
        val jobReference = JobReference(this::tokenizeCardJob)
        scope.launchWithStrategy(onComplete, jobReference) {
            tokenizeCard(providers, this@TokenizeCardInteractor, id, card, withBillingAddress)
        }
    }

    /**
     * Never throws. Any Throwable from the backend tokenizer is logged and returned as a result
     * with no token and a TOKENIZATION_FAILED error.
     */
    fun tokenizeWithProvider(card: CardDetails, provider: TokenizationProvider): TokenizedCard {
        return try {
            backendTokenizer.tokenize(card, provider)
        } catch (e: Throwable) {
            // A null exception message prints as "null" here, while the error object below gets an
            // empty string instead.
            val msg = "${provider.name} tokenization failed with error: ${e.message}"
            Logger.log(provider.name, msg)
            TokenizedCard(
                provider,
                null,
                CreateCardClientError(CreateCardErrorCode.TOKENIZATION_FAILED, e.message.orEmpty())
            )
        }
    }

    class TokenizationFailedException : IllegalStateException("All gateways failed card tokenization.")
}
