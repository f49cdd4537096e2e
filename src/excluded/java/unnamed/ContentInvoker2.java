/*
 * Holds the arguments of a PopupDialog call so the call can be made again. Each invoke passes the
 * stored enabled flag, style, seed, protection, width and modifier back to PopupDialog. It adds
 * the composer it receives, updated change flags and the stored default mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ContentInvoker2 implements Function2 {
	public final int changed;
	public final int defaultMask;
	public final boolean enabled;
	public final DialogModifier modifier;
	public final DialogProtection protection;
	public final long seed;
	public final DialogStyle style;
	public final DialogWidth width;

	public ContentInvoker2(final boolean enabled, final DialogStyle style, final long seed, final DialogProtection protection, final DialogWidth width, final DialogModifier modifier, final int changed, final int defaultMask) {
		super();
		this.enabled = enabled;
		this.style = style;
		this.seed = seed;
		this.protection = protection;
		this.width = width;
		this.modifier = modifier;
		this.changed = changed;
		this.defaultMask = defaultMask;
	}

	@Override
	public final Object invoke(final Object composer, Object changedArgument) {
		// The stored changed mask is ORed with 1 and then passed through updateChangedFlags. The
		// second invoke argument is not read.
		PopupDialogs.PopupDialog(this.enabled, this.style, this.seed, this.protection, this.width, this.modifier, (Composer) composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaultMask);
		return Unit.INSTANCE;
	}
}
