/*
 * Boolean accessibility key defaulting to false; merging keeps the first argument.
 */
package unnamed

val TestTagsAsResourceId =
  AccessibilityKey<Boolean>("TestTagsAsResourceId", false, { last, _ -> last })
