/*
 * Parcelable time of day kept as an hour counted from midnight, a minute, a selection value and a
 * format, where format 1 means 24-hour input and any other value means 12-hour input within a half
 * given by period. Setters normalise input into the stored hour, and getDisplayHour maps it back
 * for display.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimeValue implements Parcelable {
    public static final Parcelable.Creator<TimeValue> CREATOR = new Parcelable.Creator<TimeValue>() {
        @Override
        public final TimeValue createFromParcel(Parcel parcel) {
            return new TimeValue(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final TimeValue[] newArray(int i) {
            return new TimeValue[i];
        }
    };
    public final MaxValueInputFilter hourFilter;
    public int minute;
    public final int format;
    public int hour;
    public int selection;
    /**
     * Starts at 0 when the hour is below 12 and at 1 otherwise; it is left out of equals and
     * hashCode.
     */
    public int period;
    public final MaxValueInputFilter minuteFilter;

    public TimeValue() {
        this(0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Shifts the stored hour to keep the same clock time in the new half: hour 9 with period 1
     * becomes 21, and hour 21 with period 0 becomes 9; setting the current period does nothing.
     */
    public final void setPeriod(int i) {
        if (i != this.period) {
            this.period = i;
            int currentHour = this.hour;
            if (currentHour < 12 && i == 1) {
                this.hour = currentHour + 12;
            } else {
                if (currentHour < 12 || i != 0) {
                    return;
                }
                this.hour = currentHour - 12;
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order must match createFromParcel, which reads four ints back as hour, minute,
        // selection and format; period is not written and is rebuilt from the hour there.
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.selection);
        parcel.writeInt(this.format);
    }

    public TimeValue(int format) {
        this(0, 0, 10, format);
    }

    public TimeValue(int hour, int minute, int selection, int format) {
        this.hour = hour;
        this.minute = minute;
        this.selection = selection;
        this.format = format;
        this.period = hour < 12 ? 0 : 1;
        this.minuteFilter = new MaxValueInputFilter(59);
        // Hour input is capped at 23 for 24-hour format and at 12 otherwise.
        this.hourFilter = new MaxValueInputFilter(this.format == 1 ? 23 : 12);
    }

    public final void setMinute(int i) {
        // Wraps instead of rejecting, so 75 becomes 15.
        this.minute = i % 60;
    }

    public final void setHour(int i) {
        if (this.format == 1) {
            this.hour = i;
        } else {
            // In 12-hour format the input is reduced modulo 12 and placed in the current half, so
            // 12 in period 1 stores 12 and 3 in period 1 stores 15.
            this.hour = (this.period == 1 ? 12 : 0) + (i % 12);
        }
    }

    public final int getDisplayHour() {
        if (this.format == 1) {
            return this.hour % 24;
        }
        int currentHour = this.hour;
        // Hours 0 and 12 both display as 12; otherwise period 1 subtracts 12, so 15 shows as 3.
        if (currentHour % 12 == 0) {
            return 12;
        }
        return this.period == 1 ? currentHour - 12 : currentHour;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimeValue) {
            TimeValue timeValue = (TimeValue) obj;
            return this.hour == timeValue.hour && this.minute == timeValue.minute && this.format == timeValue.format && this.selection == timeValue.selection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.format), Integer.valueOf(this.hour), Integer.valueOf(this.minute), Integer.valueOf(this.selection)});
    }

    public static String formatNumber(Resources resources, CharSequence charSequence, String str) {
        try {
            // Parses the text as an int and formats it with the configuration's locale;
            // non-numeric text, including a null sequence that becomes the string null, returns
            // null.
            return String.format(resources.getConfiguration().locale, str, Integer.valueOf(Integer.parseInt(String.valueOf(charSequence))));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
