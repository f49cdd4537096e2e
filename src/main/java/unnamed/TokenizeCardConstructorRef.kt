/*
 * Function object that builds a TokenizeCardInteractor from a coroutine scope, a FragmentActivity,
 * an analytics builder and a BackendTokenizer, passed in that order. TokenizeCardListInvoker
 * supplies them from a list, and BackendTokenizerConstructorRef produces the tokenizer.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import unnamed.AddCardAnalyticsBuilder
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.BackendTokenizer
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * A constructor of [TokenizeCardInteractor].
 */
public object TokenizeCardConstructorRef : Function4<CoroutineScope, FragmentActivity, AddCardAnalyticsBuilder, BackendTokenizer, TokenizeCardInteractor> {
    override fun invoke(
        scope: CoroutineScope,
        activity: FragmentActivity,
        builder: AddCardAnalyticsBuilder,
        tokenizer: BackendTokenizer
    ): TokenizeCardInteractor = TokenizeCardInteractor(
        scope,
        activity,
        builder,
        tokenizer
    )
}
