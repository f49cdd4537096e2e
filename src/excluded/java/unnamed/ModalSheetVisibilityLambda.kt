/*
 * Returns the Boolean result of a TextLinkRendererLambda built from stateRef, or false when
 * stateRef is null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ModalSheetVisibilityLambda(val stateRef: TextLinkRenderer?) : Lambda<Boolean>(0),
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return stateRef?.let {
            TextLinkRendererLambda(2, it).invoke() as Boolean
        } ?: false
    }
}
