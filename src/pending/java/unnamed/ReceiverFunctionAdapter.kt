/*
 * Wraps one of three single-argument calls as a Kotlin function reference: kind 0 sets an
 * AddCardScreen toolbar title from the card type name, kind 1 resolves a Context string resource,
 * and other kinds ask a ValueProvider for a property type.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; kind selects which target is invoked
class ReceiverFunctionAdapter : FunctionReferenceImpl, (Any?) -> Any? {

    private val kind: Int

    /**
     * Kind 2 describes ValueProvider's getValueClassPropertyType; any other kind describes
     * Context.getString.
     */
    constructor(kind: Int, receiver: Any?) : super(
        1,
        receiver,
        if (kind == 2) ValueProvider::class.java else Context::class.java,
        if (kind == 2) "getValueClassPropertyType" else "getString",
        if (kind == 2) {
            "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
        } else {
            "getString(I)Ljava/lang/String;"
        },
        0
    ) {
        this.kind = kind
    }

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    /**
     * Receiver and argument are cast by kind, so a mismatched pair throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {

            0 -> {
                (receiver as AddCardScreen).binding.toolbar()
                    .setTitle((p1 as AddCardState).cardType?.name)
                Unit
            }

            1 -> {
                (receiver as Context).getString((p1 as Number).toInt())
            }

            else -> {
                (receiver as ValueProvider).getValueClassPropertyType(p1 as Name)
            }
        }
    }
}
