/*
 * Carries one nested ParcelableData and thirty-nine strings across an Android Parcel.
 * writeToParcel writes the nested object first and then the strings from first to thirty-ninth.
 * CREATOR reads them back in the same order into an instance made with the int constructor. The
 * order of the field declarations plays no part, because the wire order is set only by these two
 * methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig implements Parcelable {
    /**
     * Parcel stores values by position with no names, so the reads must match writeToParcel one
     * for one. Adding, removing or reordering a field means changing both methods together, or
     * every later value shifts into the wrong field.
     */
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of i nulls, as Parcelable.Creator expects for typed arrays.
            return new ParcelableConfig[i];
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            // The argument 0 has no effect on the object; every field starts null and is filled
            // from the parcel below.
            ParcelableConfig constructorData = new ParcelableConfig(0);

            // The nested value is read with ParcelableData's class loader so that its creator can
            // be found. It comes back null if null was written.
            constructorData.parcelableData = (ParcelableData) in.readParcelable(ParcelableData.class.getClassLoader());
            // readString returns null for a string that was written as null, so absent values
            // round-trip as null.
            constructorData.firstValue = in.readString();
            constructorData.secondValue = in.readString();
            constructorData.thirdValue = in.readString();
            constructorData.fourthValue = in.readString();
            constructorData.fifthValue = in.readString();
            constructorData.sixthValue = in.readString();
            constructorData.seventhValue = in.readString();
            constructorData.eighthValue = in.readString();
            constructorData.ninthValue = in.readString();
            constructorData.tenthValue = in.readString();
            constructorData.eleventhValue = in.readString();
            constructorData.twelfthValue = in.readString();
            constructorData.thirteenthValue = in.readString();
            constructorData.fourteenthValue = in.readString();
            constructorData.fifteenthValue = in.readString();
            constructorData.sixteenthValue = in.readString();
            constructorData.seventeenthValue = in.readString();
            constructorData.eighteenthValue = in.readString();
            constructorData.nineteenthValue = in.readString();
            constructorData.twentiethValue = in.readString();
            constructorData.twentyFirstValue = in.readString();
            constructorData.twentySecondValue = in.readString();
            constructorData.twentyThirdValue = in.readString();
            constructorData.twentyFourthValue = in.readString();
            constructorData.twentyFifthValue = in.readString();
            constructorData.twentySixthValue = in.readString();
            constructorData.twentySeventhValue = in.readString();
            constructorData.twentyEighthValue = in.readString();
            constructorData.twentyNinthValue = in.readString();
            constructorData.thirtiethValue = in.readString();
            constructorData.thirtyFirstValue = in.readString();
            constructorData.thirtySecondValue = in.readString();
            constructorData.thirtyThirdValue = in.readString();
            constructorData.thirtyFourthValue = in.readString();
            constructorData.thirtyFifthValue = in.readString();
            constructorData.thirtySixthValue = in.readString();
            constructorData.thirtySeventhValue = in.readString();
            constructorData.thirtyEighthValue = in.readString();
            constructorData.thirtyNinthValue = in.readString();

            return constructorData;
        }
    };
    public String thirtiethValue;
    public String thirtyFirstValue;
    public String thirtySecondValue;
    public String thirtyThirdValue;
    public String thirtyFourthValue;
    public String thirtySixthValue;
    public String thirtySeventhValue;
    public String thirtyEighthValue;
    public String thirtyNinthValue;
    public String firstValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;
    public String twelfthValue;
    public String thirteenthValue;
    public String fourteenthValue;
    public String fifteenthValue;
    public String sixteenthValue;
    public String seventeenthValue;
    public String eighteenthValue;
    public String nineteenthValue;
    public String twentiethValue;
    public String twentyFirstValue;
    public String twentySecondValue;
    public String twentyThirdValue;
    public String twentyFourthValue;
    public String twentyFifthValue;
    public String twentySixthValue;
    public String twentySeventhValue;
    public String twentyEighthValue;
    public String twentyNinthValue;
    public String thirtyFifthValue;
    public String thirdValue;
    public String secondValue;
    public ParcelableData parcelableData;

    public ParcelableConfig() {
    }

    @Override
    public final int describeContents() {
        // No special contents flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // flags is passed on to the nested object's own writeToParcel.
        dest.writeParcelable(parcelableData, flags);
        dest.writeString(firstValue);
        dest.writeString(secondValue);
        dest.writeString(thirdValue);
        dest.writeString(fourthValue);
        dest.writeString(fifthValue);
        dest.writeString(sixthValue);
        dest.writeString(seventhValue);
        dest.writeString(eighthValue);
        dest.writeString(ninthValue);
        dest.writeString(tenthValue);
        dest.writeString(eleventhValue);
        dest.writeString(twelfthValue);
        dest.writeString(thirteenthValue);
        dest.writeString(fourteenthValue);
        dest.writeString(fifteenthValue);
        dest.writeString(sixteenthValue);
        dest.writeString(seventeenthValue);
        dest.writeString(eighteenthValue);
        dest.writeString(nineteenthValue);
        dest.writeString(twentiethValue);
        dest.writeString(twentyFirstValue);
        dest.writeString(twentySecondValue);
        dest.writeString(twentyThirdValue);
        dest.writeString(twentyFourthValue);
        dest.writeString(twentyFifthValue);
        dest.writeString(twentySixthValue);
        dest.writeString(twentySeventhValue);
        dest.writeString(twentyEighthValue);
        dest.writeString(twentyNinthValue);
        dest.writeString(thirtiethValue);
        dest.writeString(thirtyFirstValue);
        dest.writeString(thirtySecondValue);
        dest.writeString(thirtyThirdValue);
        dest.writeString(thirtyFourthValue);
        dest.writeString(thirtyFifthValue);
        dest.writeString(thirtySixthValue);
        dest.writeString(thirtySeventhValue);
        dest.writeString(thirtyEighthValue);
        dest.writeString(thirtyNinthValue);
    }

    public ParcelableConfig(int i) {
    }
}
