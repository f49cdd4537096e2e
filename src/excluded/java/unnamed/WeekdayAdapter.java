/*
 * Supplies one list entry per day of the week, rotated to start at a chosen first day. getItem and
 * getView both map a position to a Calendar day-of-week value by adding firstDayOfWeek and
 * wrapping past the maximum. getView writes that value into a shared Calendar to get the narrow
 * day name for the text and the long name for the content description.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixratia.wheely.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    public final Calendar state;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekdayAdapter() {
        Calendar createCalendar = CalendarUtils.createCalendar((Calendar) null);
        this.state = createCalendar;
        // The largest day-of-week value this calendar allows, which is used both as the count and
        // as the wrap point.
        this.daysInWeek = createCalendar.getMaximum(7);
        this.firstDayOfWeek = createCalendar.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        Calendar createCalendar = CalendarUtils.createCalendar((Calendar) null);
        this.state = createCalendar;
        this.daysInWeek = createCalendar.getMaximum(7);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        int i = this.daysInWeek;
        if (position >= i) {
            return null;
        }
        // Wraps once; for example, firstDayOfWeek 2 and position 6 give 8, which exceeds 7 and
        // becomes 1.
        int i2 = position + this.firstDayOfWeek;
        return i2 > i ? Integer.valueOf(i2 - i) : Integer.valueOf(i2);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"WrongConstant"})
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i = this.firstDayOfWeek + position;
        int i2 = this.daysInWeek;
        if (i > i2) {
            i -= i2;
        }
        Object[] objArr = new Object[1];
        Calendar calendar = this.state;
        // The shared Calendar is mutated on each call, so this set must come right before both
        // name lookups; style 4 is the narrow format and style 2 the long format.
        calendar.set(7, i);
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        objArr[0] = calendar.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(string, objArr));
        return textView;
    }
}
