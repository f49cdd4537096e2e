package com.ixratia.app.architecture.screens.payment.addCard.flow.tokenize

import unnamed.NullGateway

/**
 * Makes a new NullGateway on each call; used as a lazy initializer.
 */
object GatewayFactory : () -> NullGateway {
    override fun invoke() = NullGateway()
}
