/*
 * Function object that builds a Pair2 from a Boolean and a Rect. It ignores the continuation it
 * also receives.
 */
package unnamed

import android.graphics.Rect

object StateConstructor : AdaptedReference(
    3,
    Pair2::class.java,
    "<init>",
    "<init>(Ljava/lang/Object;Ljava/lang/Object;)V",
    4,
), TriFunction<Boolean, Rect, Continuation2<Any?>, Pair2<Boolean, Rect>> {

    override fun invoke(
        hasMap: Boolean,
        hasSatellite: Rect,
        continuation: Continuation2<Any?>,
    ): Pair2<Boolean, Rect> {
        return Pair2(hasMap, hasSatellite)
    }
}
