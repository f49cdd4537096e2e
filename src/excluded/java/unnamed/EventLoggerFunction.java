/*
 * Script-callable function named "internal.eventLogger" that evaluates a name, a timestamp and a
 * parameter object, coerces each parameter against the current event held by the EventRecorder,
 * and appends a new AnalyticsEvent2 to the recorder's events; it returns UNDEFINED.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventLoggerFunction extends ScriptObject {
    public final EventRecorder eventStore;

    public EventLoggerFunction(EventRecorder store) {
        super("internal.eventLogger");
        this.eventStore = store;
    }

    @Override
    public final ExpressionValue call(Environment2 environment, List<ExpressionValue> args) {
        FunctionUtils.checkArgumentCount(this.value, 3, args);
        ExpressionValue nameValue = args.get(0);
        CallDispatcher dispatcher = (CallDispatcher) environment.dispatcher;
        String eventName = dispatcher.evaluate(environment, nameValue).stringValue();
        ExpressionValue timestampValue = args.get(1);
        long timestamp = (long) FunctionUtils.toInteger(dispatcher.evaluate(environment, timestampValue).numberValue());
        ExpressionValue paramsValue = args.get(2);
        ExpressionValue evaluatedParams = dispatcher.evaluate(environment, paramsValue);
        // A parameter argument that is not a JSON object becomes an empty map, so the event is
        // still recorded, just without parameters.
        Map params = evaluatedParams instanceof JsonObjectValue
                ? FunctionUtils.toMap((JsonObjectValue) evaluatedParams)
                : new HashMap();
        EventRecorder store = this.eventStore;
        HashMap coerced = new HashMap();
        for (String key : (Set<String>) params.keySet()) {
            HashMap currentParams = store.currentEvent.params;
            // Each new value is coerced together with its key and the current event's value for
            // that key, or null when the current event lacks the key.
            coerced.put(key, AnalyticsEvent2.coerceValue(key, currentParams.containsKey(key) ? currentParams.get(key) : null, params.get(key)));
        }
        store.events.add(new AnalyticsEvent2(eventName, timestamp, coerced));
        return ExpressionValue.UNDEFINED;
    }
}
