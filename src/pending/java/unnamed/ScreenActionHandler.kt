/*
 * One function type that runs a callback chosen by kind: kinds 0 to 7 each have a branch, and
 * every other value falls to the last one. Each branch casts target, and some also cast the
 * argument, to the type it needs, so a mismatched kind and target throws ClassCastException. Some
 * branches build and return a view host or navigation stack. Others bind state to views or tear
 * down a bottom sheet, and return Unit.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.design.BottomSheet

class ScreenActionHandler(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    // The kind selects which callback runs; target is the object that callback works on.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Builds a modal container from the host activity's modal_view_container view and the
            // screen's scope; a missing or non-ViewGroup view fails the cast.
            0 -> {
                val screen = target as ProfileScreen
                val view = (screen.hostActivity() as FragmentActivity)
                    .findViewById<View>(com.ixratia.wheely.R.id.modal_view_container)
                val group = view as ViewGroup
                val scope = screen.scope
                return ModalContainer(group, scope)
            }
            // Builds a route stack with the screen's container passed as both container arguments
            // and a default transition factory from the screen's context.
            1 -> {
                val screen = target as RouteHostScreen
                val activity = screen.activity
                val context = screen.context
                val factory = TransitionFactory.Default(context)
                val container = screen.container
                return RouteStack(activity, container, container, factory)
            }
            2 -> {
                // Expects a Pair of item and option state; the select button gets availability and
                // selection computed from that state, and the details button gets an item
                // listener.
                val (first, second) = p1 as Pair<*, *>
                val item = first as OptionList.Item
                val state = second as OptionState
                val available = OptionStates.isAvailable(state)
                val binder = target as OptionBinder
                val selected = OptionStates.isSelected(state, binder.selection)
                binder.selectButton.setOnClickListener(OptionClickListener(binder, item, available, selected))
                binder.detailsButton.setOnClickListener(ItemClickListener(binder, 2, item))
                return Unit
            }
            3 -> {
                val screen = target as ContentScreen
                val container = screen.container
                // The content scope is created with a kind 6 ScreenCallback on this same screen.
                val callback = ScreenCallback(6, screen)
                val scope = ScreenScope.create(screen.scopeOwner, callback, 1)
                return ContentHost(container, scope)
            }
            4 -> {
                val controller = target as SheetController
                val host = controller.sheetHost
                // With a host, hides the keyboard and removes any sheet from the window's decor
                // view before dropping the holder; the controller's host is cleared and Dismissed
                // dispatched even when no host was set.
                if (host != null) {
                    val activity: Activity = host.activity
                    KeyboardUtils.hide(activity)
                    val holder = host.sheetHolder
                    if (holder != null) {
                        val sheet: BottomSheet? = holder.sheet
                        if (sheet != null) {
                            (activity.window.decorView as ViewGroup).removeView(sheet)
                        }
                    }
                    host.sheetHolder = null
                }
                controller.sheetHost = null
                StateDispatcher.dispatch(controller, SheetEvent.Dismissed)
                return Unit
            }
            5 -> {
                val update = p1 as PanelUpdate.Changed
                val view = target as PanelView
                val panel = update.panel
                // Each slot gets the panel only when it is that slot's type, and gets null
                // otherwise, including when there is no panel.
                view.summarySlot.bind(panel as? Panel.Summary)
                view.detailsSlot.bind(panel as? Panel.Details)
                view.editorSlot.bind(panel as? Panel.Editor)
                if (panel == null) {
                    KeyboardUtils.hide(view.root)
                }
                return Unit
            }
            6 -> {
                val state = p1 as ValueState
                (target as ValueScreen).valueView.bind(state.value)
                return Unit
            }
            7 -> {
                val result = p1 as Result<*>
                // A success navigates to the route; a failure is only logged.
                if (result.isSuccess) {
                    val route = result.getOrNull() as FullRoute
                    val screen = target as RouteScreen
                    val context = screen.context
                    screen.navigate(RouteCommand.ShowRoute(context, route))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    ErrorLogger.log(error)
                }
                return Unit
            }
            else -> {
                val group = p1 as ViewGroup
                val context = target as RouteContext
                return RouteView(context, group)
            }
        }
    }
}
