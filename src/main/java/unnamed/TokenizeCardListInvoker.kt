/*
 * Adapts TokenizeCardConstructorRef to a one-argument function whose argument is a list of four
 * items.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import unnamed.AddCardAnalyticsBuilder
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.BackendTokenizer
import kotlinx.coroutines.CoroutineScope

public class TokenizeCardListInvoker(
    private val constructorRef: TokenizeCardConstructorRef
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Order matters: scope, activity, analytics builder and tokenizer sit at indexes 0 to 3,
        // and a wrong type or a shorter list throws before anything is built.
        val p1List = p1 as List<*>
        return constructorRef.invoke(
            scope = p1List[0] as CoroutineScope,
            activity = p1List[1] as FragmentActivity,
            builder = p1List[2] as AddCardAnalyticsBuilder,
            tokenizer = p1List[3] as BackendTokenizer,
        )
    }
}
