/*
 * Captures every argument of a ComposableStyles.SwitchWithLabel call so the call can be repeated
 * with a new Composer. The constructor only stores the values. invoke adjusts the two stored flag
 * words through the Compose runtime's updateChangedFlags, then calls SwitchWithLabel on the stored
 * host with the stored arguments in the same order. The fields are final, so every call of invoke
 * passes identical inputs apart from the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ButtonLambda implements KE0 {
	public final ComposableStyles host;
	public final androidx.compose.ui.Modifier modifier;
	public final boolean enabled;
	public final String label;
	public final ShapeSpec shape;
	public final TypographySpec typography;
	public final AlignmentSpec alignment;
	public final boolean expanded;
	public final boolean checked;
	public final IconSpec shapeOverride;
	public final boolean gated;
	public final String tag;
	public final boolean focusable;
	public final ButtonIcon behavior;
	public final uE0 shadow;
	public final ButtonMetrics onStartAction;
	public final ButtonMetrics onEndAction;
	public final int changedFlags;
	public final int defaultFlags;

	public ButtonLambda(ComposableStyles host, androidx.compose.ui.Modifier modifier, boolean enabled, String label, ShapeSpec shape, TypographySpec typography, AlignmentSpec alignment, boolean expanded, boolean checked, IconSpec shapeOverride, boolean gated, String tag, boolean focusable, ButtonIcon behavior, uE0 shadow, ButtonMetrics onStartAction, ButtonMetrics onEndAction, int changedFlags, int defaultFlags) {
		this.host = host;
		this.modifier = modifier;
		this.enabled = enabled;
		this.label = label;
		this.shape = shape;
		this.typography = typography;
		this.alignment = alignment;
		this.expanded = expanded;
		this.checked = checked;
		this.shapeOverride = shapeOverride;
		this.gated = gated;
		this.tag = tag;
		this.focusable = focusable;
		this.behavior = behavior;
		this.shadow = shadow;
		this.onStartAction = onStartAction;
		this.onEndAction = onEndAction;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		Composer composer = (Composer)composerObject;
		((Integer)changedObject).getClass();
		// Sets bit 0 of the stored changed flags before normalising them, so a stored 6 goes in as
		// 7; the default flags are normalised without that bit.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		int defaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
		ButtonMetrics startAction = this.onStartAction;
		ButtonMetrics endAction = this.onEndAction;
		// The composer and the two recomputed flag words are appended after the stored arguments.
		this.host.SwitchWithLabel(this.modifier, this.enabled, this.label, this.shape, this.typography, this.alignment, this.expanded, this.checked, this.shapeOverride, this.gated, this.tag, this.focusable, this.behavior, this.shadow, startAction, endAction, composer, changed, defaults);
		return HT2.C;
	}
}
