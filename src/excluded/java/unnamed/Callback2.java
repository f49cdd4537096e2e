/*
 * Span processor that also accepts a Write3 listener and reports whether one is set.
 */
package unnamed;

public interface Callback2 extends SpanProcessor {
	public abstract void setListener(Write3 listener);

	public abstract boolean hasListener();
}
