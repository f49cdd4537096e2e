/*
 * An immutable copy of selected SettingsSnapshot fields, taken once at construction. Several
 * fields are filled from differently named snapshot fields, such as name from subtitle, route from
 * value and expandedFlag from selectedFlag.
 */
package unnamed;

public final class ResolvedSpec {
    public final String name;
    public final String code;
    public final String route;
    public final String path;
    public final Icon icon;
    public final String tag;
    public final Boolean enabledFlag;
    public final Boolean visibleFlag;
    public final Boolean expandedFlag;
    public final Integer maxCount;
    public final Integer minCount;

    /**
     * The snapshot must be non-null. Fields are read once, so later reassignments on the snapshot
     * are not reflected, while the Icon reference is shared.
     */
    public ResolvedSpec(SettingsSnapshot settingsSnapshot) {
        this.name = settingsSnapshot.subtitle;
        this.code = settingsSnapshot.code;
        this.route = settingsSnapshot.value;
        this.path = settingsSnapshot.label;
        this.icon = settingsSnapshot.location;
        this.tag = settingsSnapshot.title;
        this.enabledFlag = settingsSnapshot.enabledFlag;
        this.visibleFlag = settingsSnapshot.visibleFlag;
        this.expandedFlag = settingsSnapshot.selectedFlag;
        this.maxCount = settingsSnapshot.count;
        this.minCount = settingsSnapshot.position;
    }
}
