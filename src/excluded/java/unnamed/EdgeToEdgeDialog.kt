/*
 * Shows Compose dialog content in a ComponentDialog whose window is untitled, transparent and
 * drawn edge to edge, with a DialogLayout as its content view. The constructor builds that layout,
 * gives it the host view's owners and then calls updateProperties. That method can be called again
 * to reapply the secure flag, layout direction, full-screen size and soft-input mode. The dialog
 * never closes by itself: back presses and handled touches become calls to onDismissRequest.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ixratia.wheely.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * The dialog's context is the host view's context wrapped with the
 * EdgeToEdgeFloatingDialogWindowTheme style.
 */
class EdgeToEdgeDialog(
    var onDismissRequest: () -> Unit,
    var properties: InheritableState,
    val hostView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
    parentComposition: CompositionContext,
    scope: CoroutineScope,
    darkTheme: Boolean,
) : ComponentDialog(ContextThemeWrapper(hostView.context, R.style.EdgeToEdgeFloatingDialogWindowTheme), /* theme = */ 0) {
    val composeView: DialogLayout

    init {
        val window = window ?: throw IllegalStateException("Dialog has no window")
        // requestFeature must come before setContentView below, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // With decor fitting turned off, content is laid out behind the status and navigation
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        composeView = DialogLayout(
            context = context,
            window = window,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            onDismissRequest = onDismissRequest,
            parentComposition = parentComposition,
            scope = scope
        ).apply {
            // Each dialog gets its own value under this tag, for example "Dialog:" followed by its
            // UUID.
            setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            clipChildren = false
            // The 8dp elevation becomes 16 px at density 2.0.
            elevation = with(density) { 8.dp.toPx() }
            outlineProvider = DialogOutlineProvider()
        }
        setContentView(composeView)

        // The dialog's window is a separate view tree, so lookups from composeView would not reach
        // the host's owners unless they are copied here.
        composeView.setViewTreeLifecycleOwner(hostView.findViewTreeLifecycleOwner())
        composeView.setViewTreeViewModelStoreOwner(hostView.findViewTreeViewModelStoreOwner())
        composeView.setViewTreeSavedStateRegistryOwner(hostView.findViewTreeSavedStateRegistryOwner())

        // Run once here so flags, direction and size are in place before the dialog is first
        // shown.
        updateProperties(onDismissRequest, properties, layoutDirection)

        // System bar icons are dark on a light theme and light on a dark theme
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = !darkTheme
        controller.isAppearanceLightNavigationBars = !darkTheme

        // Registered with the dialog as lifecycle owner, so a back press asks for dismissal
        // instead of closing the dialog.
        onBackPressedDispatcher.addCallback(this) {
            // Inside the callback, `this` is the OnBackPressedCallback. The qualifier reads the
            // dialog's current property, so a handler swapped in by updateProperties is the one
            // called.
            this@EdgeToEdgeDialog.onDismissRequest()
        }
    }

    fun updateProperties(
        onDismissRequest: () -> Unit,
        properties: InheritableState,
        layoutDirection: LayoutDirection
    ) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        // Window flags are set by the base Dialog, which the composable dialog is wrapping.
        // Update the dialog's window flags to reflect the properties that are currently set.
        val flagsToUpdate = WindowManager.LayoutParams.FLAG_SECURE
        // The cast yields null when the root's params are not window params, and the host then
        // counts as not secure.
        val hostParams = hostView.rootView.layoutParams as? WindowManager.LayoutParams
        val hostSecureEnabled = hostParams != null && (hostParams.flags and flagsToUpdate) != 0
        val secureFlagEnabled = when (properties.securePolicy) {
            SecureFlagPolicy.Inherit -> hostSecureEnabled
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
        }
        // setFlags changes only the bits in the mask. With SecureOff, inv() has the FLAG_SECURE
        // bit at 0, so the flag is cleared.
        window!!.setFlags(if (secureFlagEnabled) flagsToUpdate else flagsToUpdate.inv(), flagsToUpdate)
        composeView
            .setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                    LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
                }
            )

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The window is neither resized nor panned when the soft keyboard shows.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    /**
     * Dialog's own touch-outside handling calls cancel(), so with this empty, closing is left to
     * whoever handles onDismissRequest.
     */
    override fun cancel() {
        // Prevents the dialog from dismissing itself
        return
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super returns true when Dialog handles the touch, as for an outside touch with
        // cancel-on-touch-outside set; that result is forwarded as a dismiss request.
        val result = super.onTouchEvent(event)
        if (result) {
            onDismissRequest()
        }
        return result
    }
}
