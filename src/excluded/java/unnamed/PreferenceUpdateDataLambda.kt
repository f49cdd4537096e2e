package unnamed

/** Wraps [transform] so that the preferences it returns are frozen before they are handed back. */
fun updateDataBlock(
    transform: suspend (Preferences) -> Preferences
): suspend (Preferences) -> Preferences = { preferences ->
    val updated = transform(preferences)
    (updated as MutablePreferences).frozen.set(true)
    updated
}
