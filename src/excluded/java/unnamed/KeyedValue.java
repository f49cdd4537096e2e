/*
 * Immutable parcelable pairing an int key with a string value; equality compares both parts.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyedValue extends ParcelableBase {
    public static final Parcelable.Creator<KeyedValue> CREATOR = new KeyedValueCreator();
    public final int key;
    public final String value;

    public KeyedValue(int i, String str) {
        this.key = i;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedValue)) {
            return false;
        }
        KeyedValue keyedValue = (KeyedValue) obj;
        if (keyedValue.key != this.key || !ObjectUtils.equal(keyedValue.value, this.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the key is hashed, which stays consistent with equals because equal objects share a
        // key; entries that differ only in value collide.
        return this.key;
    }

    @Override
    public final String toString() {
        return this.key + ":" + this.value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position from beginSizedHeader must reach endSizedHeader after the last field, so
        // every field write stays between the two calls.
        int beginSizedHeader = ParcelWriter.beginSizedHeader(parcel, 20293);
        ParcelWriter.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(this.key);
        ParcelWriter.writeStringField(parcel, 2, this.value);
        ParcelWriter.endSizedHeader(parcel, beginSizedHeader);
    }
}
