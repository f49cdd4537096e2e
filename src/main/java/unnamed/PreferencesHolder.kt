/*
 * Holds an AppPreferences instance in a single read-only property.
 */
package unnamed

class PreferencesHolder(val preferences: AppPreferences)
