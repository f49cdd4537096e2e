/*
 * Exposes the one-argument ContextHolder5 constructor as a (Context) -> ContextHolder5 function
 * with one shared instance.
 */
package unnamed

import android.content.Context

class ContextConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    (Context) -> ContextHolder5 {

    /**
     * Each call builds a new holder; nothing is cached.
     */
    override fun invoke(ctx: Context): ContextHolder5 {
        return ContextHolder5(ctx)
    }

    companion object {

        /**
         * Arity 1 and the descriptor both match the single Context parameter.
         */
        val INSTANCE = ContextConstructorRef(
            1,
            ContextHolder5::class.java,
            "<init>",
            "<init>(Landroid/content/Context;)V",
            0
        )
    }
}
