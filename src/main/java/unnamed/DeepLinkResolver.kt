/*
 * Turns incoming URIs into link data. https links either become the membership link or are
 * rewritten to a mobile path. Other schemes are split into an authority and a parameter map for
 * DeepLinkParser. Preferences come through a delegate, so each read asks the registry's resolver
 * again.
 */
package unnamed

import android.net.Uri
import java.net.URI
import java.net.URISyntaxException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

object DeepLinkResolver {

  private val preferences by PreferencesDelegate<Any, AppPreferences>(SerializableTypeRegistry)

  val exploreUrlPattern = Regex(
    "https://.*(/)(?:explore/.*|essentials/.*|classes/.*|cities/.*|cities-and-classes)"
  )

  val mobileExplorePattern = Regex(
    "https://.*/(mobile/)(?:explore/.*|essentials/.*|classes/.*|cities/.*|cities-and-classes)"
  )

  val classUrlPattern = Regex("https://.+/(?:mobile|explore)/classes/([^/]+)/?.*")

  val essentialsUrlPattern = Regex("https://.*/mobile/essentials/.*")

  val membershipUrlPattern = Regex("https://.*/membership")

  private val urlTools: UrlTools = UrlTools()

  fun addMobilePrefix(url: String): String {
    if (url.matches(mobileExplorePattern)) {
      return url
    }

    val match = exploreUrlPattern.matchEntire(url)
    if (match != null) {
      val group = requireNotNull(match.groups[1])
      val builder = StringBuilder()
      // "/mobile" is inserted right before the slash that starts the web section path
      val insertIndex = group.range.first

      val newUrl = builder
        .append(url, 0, insertIndex)
        .append("/mobile")
        .append(url, insertIndex, url.length)
        .toString()

      // Only rewritten URLs are decorated. Without a membership level, the plain rewritten URL is
      // returned.
      return preferences.membershipLevel?.let { membershipLevel ->
        urlTools.decorate(membershipLevel, newUrl)
      } ?: newUrl
    } else {
      return url
    }
  }

  @Throws(URISyntaxException::class)
  fun resolve(uri: Uri): LinkData? {
    return when (uri.scheme) {
      "https" -> {
        val url = uri.toString()
        when {
          url.matches(membershipUrlPattern) -> LinkData.Membership
          else -> LinkData.Url(addMobilePrefix(url))
        }
      }
      else -> {
        fun String.removeWhitespaces() = filter { !it.isWhitespace() }
        val url = URI(uri.toString().removeWhitespaces())
        // A URI without an authority is still passed to the parser, as null.
        val authority = url.authority ?: return DeepLinkParser.parse(null)
        val queryParams = url.query
          ?.takeIf { !it.isEmpty() }
          ?.let { query ->
            query.split("&")
              .mapNotNull {
                // Pairs without '=' or with an empty key are dropped, and empty values become
                // null. A repeated key keeps its last value, so "a=1&b=&=x&c&a=2" yields {a=2,
                // b=null}.
                val index = it.indexOf('=')
                if (index == -1) {
                  return@mapNotNull null
                }
                val key = it.substring(0, index)
                if (key.isEmpty()) {
                  return@mapNotNull null
                }
                val value = it.substring(index + 1)
                return@mapNotNull key to value.ifEmpty { null }
              }.toMap() }
          .orEmpty()
        // the uri path goes first, so a "path" query parameter overrides it
        val params = url.path?.let { mapOf("path" to it) + queryParams } ?: queryParams
        val deeplink = RawDeeplink(DeeplinkParams { params }, authority)
        DeepLinkParser.parse(deeplink)
      }
    }
  }

  class PreferencesDelegate<T, V>(
    private val registry: SerializableTypeRegistry
  ) :
    ReadOnlyProperty<Any, AppPreferences> {

    /**
     * Runs on every property access, so nothing is cached between reads.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): AppPreferences {
      val resolver = registry.getResolver()
      val type = AppPreferences::class
      // registered classes are looked up by their full type, all others by class
      val key = if (SerializableTypeRegistry.getSupportedTypes().contains(type)) {
        DependencyKey.ByType(typeOf<AppPreferences>())
      } else {
        DependencyKey.ByClass(type)
      }
      // Throws ClassCastException if the resolver is not a Component.
      return (resolver as Component).provider(key).get() as AppPreferences
    }
  }
}
