// Why it waits: NullGateway and DefaultTokenizer are in no file, and its only caller is the second copy of
// TokenizeCardInteractor in src/excluded (addCard/flow/tokenize), which stays out; nothing in the build or in
// src/pending calls it.
package com.ixratia.app.architecture.screens.payment.addCard.flow.tokenize

import unnamed.DefaultTokenizer

/**
 * Makes a new DefaultTokenizer on each call; used as a lazy initializer.
 */
object TokenizerFactory : () -> DefaultTokenizer {
    override fun invoke() = DefaultTokenizer()
}
