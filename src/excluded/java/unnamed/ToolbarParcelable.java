/*
 * Carries a ToolbarCustomization through a Parcel as six values in a fixed order: font name,
 * color, font size, background color, header text and button text. The parcel constructor reads
 * them back in that same order and applies only the values that are set. It checks the background
 * color and the two texts, throwing InvalidInputException on bad input.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

public final class ToolbarParcelable extends BaseParcelable {
    /**
     * Android uses this creator to rebuild instances from a parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<ToolbarParcelable> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ToolbarParcelable(parcel);
        }

        public final Object[] newArray(int i) {
            return new ToolbarParcelable[i];
        }
    };
    public final ToolbarCustomization customization = new ToolbarCustomization();

    public ToolbarParcelable() {
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the parcel constructor exactly; reordering
     * either side shifts every later field.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        ToolbarCustomization toolbarCustomization = this.customization;
        parcel.writeString(toolbarCustomization.textFontName);
        parcel.writeString(toolbarCustomization.textColor);
        parcel.writeInt(toolbarCustomization.textFontSize);
        parcel.writeString(toolbarCustomization.backgroundColor);
        parcel.writeString(toolbarCustomization.headerText);
        parcel.writeString(toolbarCustomization.buttonText);
    }

    public ToolbarParcelable(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        // A null string means not set, so the customization keeps its default for that field.
        if (readString != null) {
            this.customization.setTextFontName(readString);
        }
        if (readString2 != null) {
            this.customization.setTextColor(readString2);
        }
        // A font size of 0 counts as unset. For example, writing 0 leaves the default size rather
        // than setting size 0.
        if (readInt != 0) {
            this.customization.setTextFontSize(readInt);
        }
        if (readString3 != null) {
            // A background color that ValidationUtils rejects aborts the whole read with
            // InvalidInputException.
            if (!ValidationUtils.isValidColor(readString3)) {
                Throwable cause = new Throwable("Caught in ToolbarCustomization.setBackgroundColor");
                throw new InvalidInputException("InvalidInputException", cause);
            }
            this.customization.backgroundColor = readString3;
        }
        if (readString4 != null) {
            // Null header text is skipped, but an empty string is rejected.
            if (readString4.isEmpty()) {
                Throwable cause = new Throwable("Caught in ToolbarCustomization.setHeaderText");
                throw new InvalidInputException("InvalidInputException", cause);
            }
            this.customization.headerText = readString4;
        }
        if (readString5 != null) {
            // Same rule as the header: null is skipped, an empty string throws.
            if (readString5.isEmpty()) {
                Throwable cause = new Throwable("Caught in ToolbarCustomization.setButtonText");
                throw new InvalidInputException("InvalidInputException", cause);
            }
            this.customization.buttonText = readString5;
        }
    }
}
