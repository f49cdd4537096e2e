/*
 * Runs one of several unrelated no-argument actions chosen by kind, casting argument to the type
 * that action expects. Any kind outside 0 to 4 takes the last branch. Branches that only cause a
 * side effect return Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import android.net.Uri
import androidx.activity.OnBackPressedDispatcher

class DispatchLambda2(@JvmField val kind: Int, @JvmField val argument: Any?) : Function0<Any?>, Lambda(0) {
    override fun invoke(): Any? {
        val o = argument
        return when (kind) {
            0 -> {
                val ambientKey = RippleLocals.configuration
                val controller = o as SheetController
                // With no ripple configuration, an existing sheet is drawn. With a configuration
                // and no sheet yet, a node is created and cached in controller.sheet, so later
                // calls with a configuration do nothing.
                if ((CompositionLocalReader.readCompositionLocal(controller, ambientKey) as RippleConfiguration?) == null) {
                    val existingSheet = controller.sheet
                    if (existingSheet != null) {
                        controller.drawRipples(existingSheet)
                    }
                } else if (controller.sheet == null) {
                    val platformComposeAccessor = StateRecordResolver(controller)
                    val dismissAction = TransitionSpec2(2, controller)
                    val observerCreator = ScaleStateHolder.floatState
                    val scope = ThemeDefaults2.useAlternateNode
                    val dismissible = controller.dismissible
                    val swipeEnabled = controller.elevation
                    val topInset = controller.host
                    // useAlternateNode picks which node class is built; both take the same
                    // arguments in the same order.
                    val rippleNode: RippleNode = if (scope) {
                        RippleNode2(topInset, dismissible, swipeEnabled, platformComposeAccessor, dismissAction)
                    } else {
                        CachedPainterNode(topInset, dismissible, swipeEnabled, platformComposeAccessor, dismissAction)
                    }
                    controller.addRipple(rippleNode)
                    controller.sheet = rippleNode
                }
                Unit
            }
            1 -> {
                val pk = EmptyMapHolder
                val hf = o as ContentSource
                ContentHolder(hf, pk)
            }
            2 -> {
                val s = (o as LinkData).url
                // True only when the URL is present and has a query; for example "...?a=1" gives
                // true, and a URL without "?" gives false.
                s != null && Uri.parse(s).query != null
            }
            3 -> {
                (o as OnBackPressedDispatcher).onBackPressed()
                Unit
            }
            4 -> {
                // Reads the current packed value and returns it wrapped in a new PackedOffset.
                val l = ((o as AnimationState).valueState.value as PackedOffset).rawValue
                PackedOffset(l)
            }
            else -> {
                val w = (o as RequestContext).service
                // The fallback given to getOrDefault is an OptionalFlags with all fields null. The
                // result is cast, so a value of another type throws ClassCastException.
                TaskResultBase.getOrDefault(
                    TaskResultBase.runWithTimeout(LazyServiceFactory(5, w)),
                    OptionalFlags(null, null, null)
                ) as OptionalFlags
            }
        }
    }
}
