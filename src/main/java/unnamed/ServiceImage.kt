/*
 * Serializable service image: a URL and an optional title, defaulting to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.offer.ServiceImage")
data class ServiceImage(
    val url: AppUrl,
    val title: String? = null,
)
