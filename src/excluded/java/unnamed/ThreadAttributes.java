/*
 * Attribute keys for a thread's numeric id and its name.
 */
package unnamed;

public final class ThreadAttributes {
	public static final TaggedKey THREAD_ID = TaggedKey.of(ValueType.LONG, "thread.id");
	public static final TaggedKey THREAD_NAME = TaggedKey.of(ValueType.STRING, "thread.name");
}
