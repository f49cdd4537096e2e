/*
 * Function object with no arguments that returns a new BackendTokenizer on each call.
 */
package unnamed

import com.ixratia.app.architecture.screens.payment.addCard.tokenize.BackendTokenizer

/**
 * A constructor of [BackendTokenizer].
 */
public object BackendTokenizerConstructorRef : Function0<BackendTokenizer> {
    override fun invoke(): BackendTokenizer = BackendTokenizer()
}
