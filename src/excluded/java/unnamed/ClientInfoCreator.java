/*
 * Parcelable creator for ClientInfo in the SafeParcel layout. createFromParcel validates the
 * object header to find the end position, then reads field headers in a loop and dispatches on the
 * field id. Fields that are absent keep their defaults, and unknown ids are skipped. write emits
 * the same ids inside a sized object header, so the case labels in the reader and the ids in the
 * writer must stay in step.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel parcel){
        // Returns the parcel position where this object ends; the loop below reads until it
        // reaches it.
        int end=SafeParcelReader.validateObjectHeader(parcel);
        int version=0;
        int serviceId=0;
        int clientLibraryVersion=0;
        String callingPackage=null;
        IBinder accountAccessor=null;
        var scopes=ClientInfo.EMPTY_SCOPES;
        // Without field 7, extraArgs is a fresh empty Bundle, not null.
        var extraArgs=new Bundle();
        Account account=null;
        var defaultFeatures=ClientInfo.EMPTY_FEATURES;
        // apiFeatures starts as the same EMPTY_FEATURES array; reading field 10 later reassigns
        // only defaultFeatures and leaves apiFeatures untouched.
        var apiFeatures=defaultFeatures;
        boolean telemetryRequested=false;
        int requestCode=0;
        boolean featuresEnabled=false;
        String attributionTag=null;
        while(parcel.dataPosition()<end){
            int header=parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the full
            // header is still passed to each reader so it can find the field's length.
            switch((char)header){
                case 1:
                    version=SafeParcelReader.readInt(parcel,header);
                break;
                case 2:
                    serviceId=SafeParcelReader.readInt(parcel,header);
                break;
                case 3:
                    clientLibraryVersion=SafeParcelReader.readInt(parcel,header);
                break;
                case 4:
                    callingPackage=SafeParcelReader.createString(parcel,header);
                    break;
                case 5:
                    accountAccessor=SafeParcelReader.readIBinder(parcel,header);
                    break;
                case 6:
                    scopes=SafeParcelReader.createTypedArray(parcel,header,Scope.CREATOR);
                    break;
                case 7:
                    extraArgs=SafeParcelReader.createBundle(parcel,header);
                    break;
                case 8:
                    account=SafeParcelReader.createParcelable(parcel,header,Account.CREATOR);
                    break;
                case 10:
                    defaultFeatures=SafeParcelReader.createTypedArray(parcel,header,ResultRecord.CREATOR);
                    break;
                case 11:
                    apiFeatures=SafeParcelReader.createTypedArray(parcel,header,ResultRecord.CREATOR);
                    break;
                case 12:
                    telemetryRequested=SafeParcelReader.readBoolean(parcel,header);
                    break;
                case 13:
                    requestCode=SafeParcelReader.readInt(parcel,header);
                    break;
                case 14:
                    featuresEnabled=SafeParcelReader.readBoolean(parcel,header);
                    break;
                case 15:
                    attributionTag=SafeParcelReader.createString(parcel,header);
                    break;
                default:
                    // Ids without a case, including 9, are skipped by their encoded length, so
                    // parcels carrying extra fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel,header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, and throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel,end);
        return new ClientInfo(version,serviceId,clientLibraryVersion,callingPackage,accountAccessor,scopes,extraArgs,account,defaultFeatures,apiFeatures,telemetryRequested,requestCode,featuresEnabled,attributionTag);
    }
    @Override
    public final Object[] newArray(int i){
        // The array is typed ClientInfo[] so callers can cast it to that element type.
        return new ClientInfo[i];
    }
    public static void write(ClientInfo info,Parcel parcel,int flags){
        // The returned value is handed to endSizedHeader at the end to close the object.
        int header=JsonParcelUtils.beginSizedHeader(parcel,0x4F45);
        int version=info.version;
        // Each int field is written as a header declaring 4 bytes, followed by the value.
        JsonParcelUtils.writeFixedHeader(parcel,0x1,4);
        parcel.writeInt(version);
        int serviceId=info.serviceId;
        JsonParcelUtils.writeFixedHeader(parcel,0x2,4);
        parcel.writeInt(serviceId);
        int clientLibraryVersion=info.clientLibraryVersion;
        JsonParcelUtils.writeFixedHeader(parcel,0x3,4);
        parcel.writeInt(clientLibraryVersion);
        // Ids 4 to 15 match the reader's case labels; id 9 is never written.
        JsonParcelUtils.writeStringField(parcel,0x4,info.callingPackage);
        JsonParcelUtils.writeBinderField(parcel,0x5,info.accountAccessor);
        JsonParcelUtils.writeParcelableArrayField(parcel,0x6,info.scopes,flags);
        JsonParcelUtils.writeBundleField(parcel,7,info.extraArgs);
        JsonParcelUtils.writeParcelableField(parcel,8,info.account,flags);
        JsonParcelUtils.writeParcelableArrayField(parcel,10,info.defaultFeatures,flags);
        JsonParcelUtils.writeParcelableArrayField(parcel,11,info.apiFeatures,flags);
        JsonParcelUtils.writeFixedHeader(parcel,0xC,4);
        // Booleans go out as int 1 or 0 so that readBoolean on ids 12 and 14 reads them back.
        parcel.writeInt(info.telemetryRequested?1:0);
        JsonParcelUtils.writeFixedHeader(parcel,0xD,4);
        parcel.writeInt(info.requestCode);
        int featuresEnabled=info.featuresEnabled?1:0;
        JsonParcelUtils.writeFixedHeader(parcel,0xE,4);
        parcel.writeInt(featuresEnabled);
        JsonParcelUtils.writeStringField(parcel,0xF,info.attributionTag);
        JsonParcelUtils.endSizedHeader(parcel,header);
    }
}
