/*
 * A one-argument function object whose classId picks one of four behaviours, each casting receiver
 * and p1 to its own types. Case 1 turns a payment holder's order methods into selectable rows plus
 * a trailing other row and submits them to the sheet's adapter. The secondary constructor
 * describes StatusBarThemeApplier.applyTheme with classId 3, which lands in the else branch.
 */
package unnamed

import android.content.Context

import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionReference1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * classId 3 routes invoke to the status bar theme branch.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        StatusBarThemeApplier::class.java,
        "applyTheme",
        "applyTheme(Lcom/ixratia/commons/ui/StatusBarTheme;)V",
        0,
        3
    )

    override fun invoke(p1: Any?): Any? {
        // A receiver or argument of the wrong type for the chosen case throws ClassCastException.
        when (classId) {
            0 -> return (receiver as ActionHandler).onAction(p1 as Action)
            1 -> {
                val holder = p1 as PaymentHolder
                val t = receiver as SelectPaymentMethodSheet
                val items = ArrayList<Any>()
                val rows = ArrayList<Any>()
                val methods = (holder.order.payment_methods ?: emptyList())
                    .map { PaymentMethodItem.createFromOrderPaymentMethod(t.hostContext::getString, it) }
                    .sortList()

                for (method in methods) {
                    // Selection is a plain id comparison against the holder's selected payment
                    // method id.
                    val isSelected = method.payment_method_id == holder.selectedPaymentMethodId

                    rows.add(
                        PaymentMethodDelegate(
                            paymentMethod = method,
                            isSelected = isSelected,
                            stableId = t.stateHolder2.stableIds.idFor(method.payment_method_id)
                        )
                    )
                }

                // Appended even when payment_methods is null or empty; its stable id comes from
                // key 1L.
                rows.add(
                    OtherItem(
                        stableId = t.stateHolder2.stableIds.idFor(1L),
                    )
                )
                items.addAll(rows)
                // The adapter receives the method rows in sorted order followed by the other row.
                t.adapter.submitList(items)

                return Unit
            }
            // p1 is narrowed to Int and resolved as a string resource.
            2 -> return (receiver as Context).getString((p1 as Number).toInt())
            else -> {
                val theme = p1 as StatusBarTheme
                (receiver as StatusBarThemeApplier).statusBar.setDark(theme.mode == StatusBarTheme.Mode.DARK)
                return Unit
            }
        }
    }
}
