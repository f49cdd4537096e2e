/*
 * Carries a map of string keys to Bundles through a Parcel, on top of the superclass's saved
 * state. writeToParcel writes the superclass data, then the entry count, a key array and a Bundle
 * array. The Parcel constructor reads the same four parts in the same order and rebuilds the map
 * pair by pair, so both sides must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends SavedStateBase {
    /**
     * Both creation paths end in the Parcel constructor; the one without a loader passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final Object createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }
    };
    public final IndexedMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable source) {
        super(source);
        this.states = new IndexedMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        IndexedMap<String, Bundle> map = this.states;
        int size = map.size;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and values are split into two parallel arrays by index, so entry n's key and its
        // Bundle share position n.
        for (int index = 0; index < size; index++) {
            strArr[index] = map.keyAt(index);
            bundleArr[index] = map.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count is read first so both arrays can be sized before they are filled; a count of 0
        // yields an empty map.
        int readInt = source.readInt();
        String[] strArr = new String[readInt];
        source.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        source.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new IndexedMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
