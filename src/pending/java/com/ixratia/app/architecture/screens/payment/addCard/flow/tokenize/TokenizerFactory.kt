package com.ixratia.app.architecture.screens.payment.addCard.flow.tokenize

import unnamed.DefaultTokenizer

/**
 * Makes a new DefaultTokenizer on each call; used as a lazy initializer.
 */
object TokenizerFactory : () -> DefaultTokenizer {
    override fun invoke() = DefaultTokenizer()
}
