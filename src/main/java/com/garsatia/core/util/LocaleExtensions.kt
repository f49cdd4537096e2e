/*
 * Returns the locale's BCP 47 language tag, such as "en-GB".
 */
package com.garsatia.core.util

import java.util.Locale

internal fun Locale.toBcp47Language(): String = toLanguageTag()
