/*
 * Wraps a Lifecycle2 delegate so each typeface delivery also reaches a FontApplier along with the
 * stored context and paint. setMode passes straight through, and the superclass is built with the
 * fixed value 29.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends Lifecycle2 {
   public final FontApplier callback;
	public final Context context;
	public final TextPaint paint;
	public final Lifecycle2 delegate;

	public FontCallbackWrapper(FontApplier callback, Context context, TextPaint paint, Lifecycle2 delegate) {
		super(29);
		this.callback = callback;
		this.context = context;
		this.paint = paint;
		this.delegate = delegate;
	}

	@Override
	public final void setMode(int mode) {
		this.delegate.setMode(mode);
	}

	@Override
	public final void applyTypeface(Typeface typeface, boolean synchronous) {
		TextPaint paint = this.paint;
		// The applier runs before the delegate is told about the same typeface and flag.
		this.callback.apply(this.context, paint, typeface);
		this.delegate.applyTypeface(typeface, synchronous);
	}
}
