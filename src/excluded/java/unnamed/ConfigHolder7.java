/*
 * Groups a list, a store, a reporter, a factory, a fallback resource, an event sink and a state
 * stream; every instance shares one static sink.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigHolder7 {

    public static final EventSink defaultSink = new EventSink();
    public final ArrayList items = new ArrayList<>();
    public final ErrorReporter errorReporter = ErrorReporter.DEFAULT;
    public final ItemFactory source = ItemFactory.INSTANCE;
    /**
     * Only fallback is non-final, so it alone can be replaced after construction.
     */
    public ResourceData fallback = Resource.EMPTY;
    public final ItemStore store = new ItemStore();
    public final EventSink sink = ConfigHolder7.defaultSink;
    public final StateStream<StateValue> flow;

    public ConfigHolder7() {
        StateValueKey key = StateValue.KEY;
        // Each instance builds its own stream.
        flow = StateStreams.create();
    }
}
