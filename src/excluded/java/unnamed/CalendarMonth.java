/*
 * Represents one calendar month in UTC, pinned to its first day, and keeps its year, month, day
 * counts and start instant. Instances come from a year and month pair, an epoch time, or a
 * Calendar. They can be compared, hashed and parcelled. Parcelling writes only the year and month,
 * and rebuilds the month through create. The display label is formatted on first request and then
 * cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    public String label;
    public final Calendar calendar;
    public final int daysInMonth;
    public final int daysInWeek;
    public final int month;
    public final long startMillis;
    public final int year;

    /**
     * Reads the year and then the month, the same order writeToParcel writes them, and rebuilds
     * through create so the derived fields are recomputed.
     */
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator() {

        @Override
        public Object[] newArray(int size) {
            return new CalendarMonth[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            int year = source.readInt();
            int month = source.readInt();
            return CalendarMonth.create(year, month);
        }
    };

    /**
     * Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH, so month is zero-based as in
     * java.util.Calendar.
     */
    public static CalendarMonth create(int year, int month) {
        Calendar calendar = CalendarUtils.utcCalendar(null);
        calendar.set(1, year);
        calendar.set(2, month);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth fromTimeInMillis(long timeInMillis) {
        Calendar calendar = CalendarUtils.utcCalendar(null);
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    public CalendarMonth(Calendar rawCalendar) {
        // Field 5 is DAY_OF_MONTH; pinning it to 1 makes startMillis the first day of the month,
        // and the caller's calendar object is changed by this call.
        rawCalendar.set(5, 1);
        this.calendar = CalendarUtils.utcCopy(rawCalendar);
        this.month = this.calendar.get(2);
        this.year = this.calendar.get(1);
        // Largest possible DAY_OF_WEEK value, which is 7 for a Gregorian calendar.
        this.daysInWeek = this.calendar.getMaximum(7);
        // Actual day count of this month, so February in a leap year gives 29.
        this.daysInMonth = this.calendar.getActualMaximum(5);
        this.startMillis = this.calendar.getTimeInMillis();
    }

    /**
     * Signed month difference; for example, month 11 of year Y to month 1 of year Y+1 gives 1*12 +
     * (1-11) = 2, and a negative result means other is earlier.
     */
    public int monthsUntil(CalendarMonth other) {
        if (this.calendar instanceof GregorianCalendar) {
            return (other.year - this.year) * 12 + (other.month - this.month);
        }
        throw new IllegalArgumentException("Only Gregorian calendars are supported.");
    }

    /**
     * Formatted once with the default locale and cached, so a later locale change does not update
     * an existing label.
     */
    public String getLabel() {
        if (this.label == null) {
            long timeInMillis = this.calendar.getTimeInMillis();
            this.label = CalendarUtils.dateFormat("", Locale.getDefault()).format(new Date(timeInMillis));
        }

        return this.label;
    }

    @Override
    public int compareTo(CalendarMonth month) {
        // Orders by the full calendar instant, while equals and hashCode use only month and year.
        return this.calendar.compareTo(month.calendar);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalendarMonth)) {
            return false;
        } else {
            CalendarMonth otherMonth = (CalendarMonth)other;
            return this.month != otherMonth.month || this.year != otherMonth.year ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps hashing consistent with equality.
        return Arrays.hashCode(new Object[]{this.month, this.year});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Year first, then month; createFromParcel depends on this order.
        dest.writeInt(this.year);
        dest.writeInt(this.month);
    }
}
