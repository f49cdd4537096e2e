/*
 * Gives every subclass a fixed describeContents of 0, which they cannot override.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
