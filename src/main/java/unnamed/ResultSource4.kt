/*
 * An interface extending SettingsSource that adds no members of its own.
 */
package unnamed

interface ResultSource4 : SettingsSource
