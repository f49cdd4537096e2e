/*
 * Parcelable record of two names, a PropertyParcel, a timestamp, an active flag, an event name and
 * three EventPayloads with two further times. The copy constructor copies every field reference
 * from its source, so payload objects are shared, not cloned. writeToParcel emits the fields as
 * numbered entries 2 to 12 inside one sized header, and CREATOR is a ParcelableData2Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData2 extends ParcelableBase
{

    public String primaryName;
    public String secondaryName;
    public PropertyParcel property;
    public long timestamp;
    public boolean active;
    public String eventName;
    /**
     * firstEvent, secondTime and thirdEvent are final and set only by the constructors; the other
     * fields are public and mutable.
     */
    public final EventPayload firstEvent;
    public long firstTime;
    public EventPayload secondEvent;
    public final long secondTime;
    public final EventPayload thirdEvent;
    public static final Parcelable.Creator<ParcelableData2> CREATOR = new ParcelableData2Creator();

    public ParcelableData2(ParcelableData2 source)
    {
        Preconditions.checkNotNull(source);
        primaryName = source.primaryName;
        secondaryName = source.secondaryName;
        property = source.property;
        timestamp = source.timestamp;
        active = source.active;
        eventName = source.eventName;
        firstEvent = source.firstEvent;
        firstTime = source.firstTime;
        secondEvent = source.secondEvent;
        secondTime = source.secondTime;
        thirdEvent = source.thirdEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {

        // The value from beginSizedHeader is kept and passed to endSizedHeader after the last
        // field, so every field write must stay between the two calls.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, primaryName);
        JsonParcelUtils.writeStringField(parcel, 3, secondaryName);
        JsonParcelUtils.writeParcelableField(parcel, 4, property, flags);
        long l1 = timestamp;
        // Primitives get a fixed header whose size matches the write that follows: 8 for each
        // long, and 4 for the boolean, which goes out as the int 1 or 0.
        JsonParcelUtils.writeFixedHeader(parcel, 5, 8);
        parcel.writeLong(l1);
        boolean flag = active;
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        parcel.writeInt(flag ? 1 : 0);
        JsonParcelUtils.writeStringField(parcel, 7, eventName);
        JsonParcelUtils.writeParcelableField(parcel, 8, firstEvent, flags);
        long l2 = firstTime;
        JsonParcelUtils.writeFixedHeader(parcel, 9, 8);
        parcel.writeLong(l2);
        JsonParcelUtils.writeParcelableField(parcel, 10, secondEvent, flags);
        JsonParcelUtils.writeFixedHeader(parcel, 11, 8);
        parcel.writeLong(secondTime);
        JsonParcelUtils.writeParcelableField(parcel, 12, thirdEvent, flags);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }

    public ParcelableData2(String primaryName, String secondaryName, PropertyParcel property, long timestamp, boolean active, String eventName, EventPayload firstEvent, long firstTime, EventPayload secondEvent, 
            long secondTime, EventPayload thirdEvent)
    {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.property = property;
        this.timestamp = timestamp;
        this.active = active;
        this.eventName = eventName;
        this.firstEvent = firstEvent;
        this.firstTime = firstTime;
        this.secondEvent = secondEvent;
        this.secondTime = secondTime;
        this.thirdEvent = thirdEvent;
    }
}
