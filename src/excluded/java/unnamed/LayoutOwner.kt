/*
 * Declares the services that a layout host gives its node tree, from the root node and density to
 * input, focus, fonts and a coroutine context. Implementers must supply every member except
 * placementScope, whose default builds a PlacementScopeImpl around this owner. That scope reads
 * the owner's layoutDirection and its root node's measured width, so both must be ready before
 * placement runs. measureAndLayout and invalidate are the calls that act on the tree; the rest
 * only expose services.
 */
package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext

/**
 * Owner for the layout system. A LayoutOwner is used to power the layout, drawing, and input
 * systems necessary for a set of LayoutNodes to be used.
 */
public interface LayoutOwner {
    /**
     * The callback takes no arguments, so it carries no detail about what changed.
     */
    public interface LayoutListener {
        public fun onLayoutChanged()
    }

    public fun getRoot(): LayoutNode

    public fun getDensity(): Density

    public fun getWindowInfo(): WindowInfo

    public fun getAutofill(): Autofill?

    public fun getAutofillTree(): AutofillTree

    public fun getFocusOwner(): FocusOwner

    public fun getGraphicsContext(): GraphicsContext

    public fun getSharedDrawScope(): SharedDrawScope

    public fun setShowLayoutBounds(value: Boolean)

    public fun getHapticFeedBack(): HapticFeedback

    public fun getTextToolbar(): TextToolbar

    public fun getInputModeManager(): InputModeManager

    public fun getClipboardManager(): ClipboardManager?

    public fun getAccessibilityManager(): AccessibilityManager?

    public fun getTextInputService(): TextInputService

    public fun getSoftwareKeyboardController(): SoftwareKeyboardController?

    public val layoutDirection: LayoutDirection

    public fun getFontFamilyResolver(): FontFamily.Resolver

    public fun getFontLoader(): Font.ResourceLoader

    public fun getDragAndDropManager(): DragAndDropManager

    public fun getModifierLocalManager(): ModifierLocalManager

    public fun getPointerIconService(): PointerIconService

    public fun getCoroutineContext(): CoroutineContext

    public fun getShowLayoutBounds(): Boolean

    public fun getSnapshotObserver(): SnapshotObserver

    public fun getViewConfiguration(): SizeSpec

    /**
     * The default getter builds a new PlacementScopeImpl on every read, so two reads never return
     * the same instance; Constants only serves as the receiver of run here.
     */
    public val placementScope: PlaceableItem.PlacementScope
        get() = Constants.run { PlacementScopeImpl(this@LayoutOwner) }

    /**
     * Nothing is returned, and the untyped block and pass are left to each implementation to
     * interpret.
     */
    public fun measureAndLayout(block: (Any?, Any?) -> Any?, pass: LayoutPass)

    public fun invalidate()
}
