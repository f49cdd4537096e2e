/*
 * Opens a classpath resource as a stream with URL caching turned off, and returns null when the
 * resource is missing.
 */
package unnamed

import java.io.InputStream

object ResourceLoader {
  @JvmStatic
  fun openResource(path: String): InputStream? {
    val classLoader: ClassLoader = ResourceLoader::class.java.classLoader
      ?: return ClassLoader.getSystemResourceAsStream(path)
    val resource = classLoader.getResource(path) ?: return null
    val urlConnection = resource.openConnection()
    urlConnection.useCaches = false
    return urlConnection.inputStream
  }
}
