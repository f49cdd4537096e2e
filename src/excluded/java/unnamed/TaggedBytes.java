/*
 * A Parcelable metadata entry that pairs a string key with raw bytes and two ints. CREATOR
 * rebuilds an entry through the Parcel constructor, which reads the fields in the order
 * writeToParcel writes them: key, bytes, priority, valueType. equals and hashCode cover all four
 * fields and compare the byte array by content. toString renders the bytes according to valueType.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TaggedBytes implements MetadataEntries.Entry {
    public static final Parcelable.Creator<TaggedBytes> CREATOR =
            new Parcelable.Creator() {
                public final TaggedBytes createFromParcel(Parcel in) {
                    return new TaggedBytes(in);
                }

                public final TaggedBytes[] newArray(int size) {
                    return new TaggedBytes[size];
                }
            };
    public final String key;
    public final byte[] data;
    public final int priority;
    public final int valueType;

    public TaggedBytes(String key, byte[] data, int priority, int valueType) {
        this.key = key;
        this.data = data;
        this.priority = priority;
        this.valueType = valueType;
    }

    /**
     * The read order must match writeToParcel exactly; changing either side alone shifts every
     * later field.
     */
    public TaggedBytes(Parcel in) {
        this.key = in.readString();
        this.data = in.createByteArray();
        this.priority = in.readInt();
        this.valueType = in.readInt();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && TaggedBytes.class == obj.getClass()) {
            TaggedBytes that = (TaggedBytes) obj;
            return this.key.equals(that.key)
                    && Arrays.equals(this.data, that.data)
                    && this.priority == that.priority
                    && this.valueType == that.valueType;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Starts from HashHelper.mix(527, 31, key), adds the array's content hash with no
        // multiplier, then folds in each int as 31 * result + field.
        int result = HashHelper.mix(527, 31, this.key);
        result = result + Arrays.hashCode(this.data);
        result = 31 * result + this.priority;
        result = 31 * result + this.valueType;
        return result;
    }

    public final String toString() {
        byte[] bytes = this.data;
        int type = this.valueType;
        String value;
        // 1: UTF-8 text, 23: float, 67: int, anything else is shown as hex
        if (type != 1) {
            if (type != 23) {
                if (type != 67) {
                    // Each byte becomes two lowercase hex digits, high nibble first; the & 0xf
                    // masks off sign extension, so byte -1 gives 15 and 15, i.e. "ff".
                    StringBuilder hex = new StringBuilder(bytes.length * 2);
                    for (int i = 0; i < bytes.length; i++) {
                        hex.append(Character.forDigit(bytes[i] >> 4 & 0xf, 16));
                        hex.append(Character.forDigit(bytes[i] & 0xf, 16));
                    }
                    value = hex.toString();
                } else {
                    value = String.valueOf(BytesUtil.readInt(bytes));
                }
            } else {
                // The int read from the bytes is reinterpreted as float bits, not converted
                // numerically.
                value = String.valueOf(Float.intBitsToFloat(BytesUtil.readInt(bytes)));
            }
        } else {
            value = MediaUtils.fromUtf8Bytes(bytes);
        }
        // Prefixing with "" means a null key prints as "null" instead of throwing.
        return "" + this.key + ", value=" + value;
    }

    /**
     * Returns 0, so the entry declares no special contents such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeByteArray(this.data);
        dest.writeInt(this.priority);
        dest.writeInt(this.valueType);
    }
}
