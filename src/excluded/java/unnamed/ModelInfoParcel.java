/*
 * Serializes a model description (three version numbers, two long time values, two strings and two
 * more ints) into a Parcel as a sized section of numbered fields. The static CREATOR supplies the
 * reverse path. writeToParcel opens the section, writes fields 1 to 9 each behind a header
 * carrying its id, and then closes the section using the position it got when opening.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelInfoParcel extends ParcelableBase {
    /**
     * Android finds the static CREATOR field by convention when it rebuilds this type from a
     * Parcel, so the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ModelInfoParcel> CREATOR = new ModelInfoParcelCreator();

    public final int versionMajor;
    public final int versionMinor;
    public final int revision;
    public final long timestampMillis;
    public final long durationMillis;
    public final String modelName;
    public final String modelPath;
    public final int maxResults;
    public final int threshold;

    public ModelInfoParcel(int versionMajor, int versionMinor, int revision,
                      long timestampMillis, long durationMillis,
                      String modelName, String modelPath,
                      int maxResults, int threshold) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.revision = revision;
        this.timestampMillis = timestampMillis;
        this.durationMillis = durationMillis;
        this.modelName = modelName;
        this.modelPath = modelPath;
        this.maxResults = maxResults;
        this.threshold = threshold;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is kept for endSizedHeader. Each int field is written behind a
        // header of size 4 and each long field behind a header of size 8, so the size in a header
        // must always match the write that follows it. The ids and their order set the byte
        // layout, so changing either changes what is produced.
        int start = JsonParcelUtils.beginSizedHeader(dest, 20293);
        
        // Field 1: versionMajor (int)
        JsonParcelUtils.writeFixedHeader(dest, 1, 4);
        dest.writeInt(versionMajor);
        
        // Field 2: versionMinor (int)
        JsonParcelUtils.writeFixedHeader(dest, 2, 4);
        dest.writeInt(versionMinor);
        
        // Field 3: revision (int)
        JsonParcelUtils.writeFixedHeader(dest, 3, 4);
        dest.writeInt(revision);
        
        // Field 4: timestampMillis (long)
        JsonParcelUtils.writeFixedHeader(dest, 4, 8);
        dest.writeLong(timestampMillis);
        
        // Field 5: durationMillis (long)
        JsonParcelUtils.writeFixedHeader(dest, 5, 8);
        dest.writeLong(durationMillis);
        
        // Field 6: modelName (String)
        JsonParcelUtils.writeStringField(dest, 6, modelName);
        
        // Field 7: modelPath (String)
        JsonParcelUtils.writeStringField(dest, 7, modelPath);
        
        // Field 8: maxResults (int)
        JsonParcelUtils.writeFixedHeader(dest, 8, 4);
        dest.writeInt(maxResults);
        
        // Field 9: threshold (int)
        JsonParcelUtils.writeFixedHeader(dest, 9, 4);
        dest.writeInt(threshold);
        
        // This takes the position returned by beginSizedHeader and comes after field 9, so all
        // nine fields lie between the two calls.
        JsonParcelUtils.endSizedHeader(dest, start);
    }
}
