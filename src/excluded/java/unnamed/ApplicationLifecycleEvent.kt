/*
 * Builds a self-describing event whose payload holds one isVisible flag, handed to updatePayload
 * at construction.
 */
package unnamed

import java.util.HashMap

class ApplicationLifecycleEvent(
    isVisible: Boolean,
) : SelfDescribing(
    "iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0"
) {
    val payload: HashMap<String, Any> = HashMap()

    init {
        payload.put("isVisible", isVisible)
        updatePayload(payload)
    }
}
