/*
 * Reads a url string and a set of feature names from an optional JSONObject, and marks the
 * configuration enabled when the url is non-empty.
 */
package unnamed

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject

class GraphQLConfiguration {
    val url: String
    val features: HashSet<String>
    val enabled: Boolean

    constructor(json: JSONObject?) {
        val url: String = JsonHelper.optString(json, "url", "")
        val featuresArray: JSONArray? = json?.optJSONArray("features")
        val featuresSet = HashSet<String>()
        if (featuresArray != null) {
            val length = featuresArray.length()
            for (i in 0 until length) {
                // A missing entry becomes an empty string, and repeated names collapse into a
                // single set element.
                val feature: String = featuresArray.optString(i, "")
                featuresSet.add(feature)
            }
        }
        this.url = url
        this.features = featuresSet
        // enabled is derived only from url, so equals and hashCode can leave it out without two
        // equal objects disagreeing on it.
        this.enabled = !TextUtils.isEmpty(this.url)
    }

    constructor() {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphQLConfiguration) return false
        if (this.url != other.url) return false
        if (this.features != other.features) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString(): String {
        return "GraphQLConfiguration(url=" + this.url + ", features=" + this.features + ')'
    }
}
