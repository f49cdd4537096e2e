/*
 * Wraps an untyped tag list; V2Ray is a nested singleton object.
 */
package unnamed

import java.util.ArrayList

data class OkHttpTracingTags(
    val tags: ArrayList<*>
) {

    data object V2Ray
}
