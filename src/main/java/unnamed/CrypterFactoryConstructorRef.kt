/*
 * Function object that returns a new CrypterFactory each time it is invoked.
 */
package unnamed

import com.ixratia.app.card.CrypterFactory

/**
 * A constructor of [CrypterFactory].
 */
public object CrypterFactoryConstructorRef : Function0<CrypterFactory> {
    override fun invoke(): CrypterFactory = CrypterFactory()
}
