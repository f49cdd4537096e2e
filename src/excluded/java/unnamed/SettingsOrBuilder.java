/*
 * Marker interface that extends MessageField and declares no members of its own.
 */
package unnamed;

public interface SettingsOrBuilder extends MessageField {
}
