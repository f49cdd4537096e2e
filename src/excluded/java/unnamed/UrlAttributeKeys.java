/*
 * Builds string-typed keys for five URL parts when the class is first initialized. Only the
 * url.full key is kept in a field.
 */
package unnamed;

public final class UrlAttributeKeys {

   public static final TaggedKey urlFullKey;

   static {
      ValueKind stringKey = ValueKind.STRING;
      TaggedKey.of(stringKey, "url.fragment");
      urlFullKey = TaggedKey.of(stringKey, "url.full");
      TaggedKey.of(stringKey, "url.path");
      TaggedKey.of(stringKey, "url.query");
      TaggedKey.of(stringKey, "url.scheme");
   }
}
