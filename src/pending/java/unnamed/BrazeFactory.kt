/*
 * Exposes the push handler's one-Context constructor as a function reference with one shared
 * instance.
 */
package unnamed

import android.content.Context

class BrazeFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    (Context) -> BrazePushHandler {

    /**
     * Each call builds a new handler from the given Context.
     */
    override fun invoke(ctx: Context): BrazePushHandler {
        return BrazePushHandler(ctx)
    }

    companion object {

        /**
         * Arity 1 and the descriptor match the single Context parameter.
         */
        val INSTANCE = BrazeFactory(
            1,
            BrazePushHandler::class.java,
            "<init>",
            "<init>(Landroid/content/Context;)V",
            0
        )
    }
}
