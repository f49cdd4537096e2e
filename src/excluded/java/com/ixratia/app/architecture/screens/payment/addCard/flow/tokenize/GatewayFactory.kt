// Why it waits: NullGateway and DefaultTokenizer are in no file, and its only caller is the second copy of
// TokenizeCardInteractor in src/excluded (addCard/flow/tokenize), which stays out; nothing in the build or in
// src/pending calls it.
package com.ixratia.app.architecture.screens.payment.addCard.flow.tokenize

import unnamed.NullGateway

/**
 * Makes a new NullGateway on each call; used as a lazy initializer.
 */
object GatewayFactory : () -> NullGateway {
    override fun invoke() = NullGateway()
}
