package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.COM4;
import com.google.android.material.datepicker.CoM3;

import java.util.Calendar;

/**
 * Click handler for a month picker. It takes the LinearLayoutManager's U0() result minus one and,
 * if that is not negative, adds that many months to a UTC copy of the adapter's calendar. It then
 * passes the result to the picker's B as a CalendarMonth.
 */
public final class MonthNavigationListener implements View.OnClickListener {
    public final CoM3 picker;
    public final COM4 adapter;

    public MonthNavigationListener(CoM3 picker, COM4 adapter) {
        this.picker = picker;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CoM3 picker = this.picker;
        int position =
                ((LinearLayoutManager) picker.f.getLayoutManager()).U0() - 1;
        // A result below zero, such as U0() returning 0, makes the click do nothing.
        if (position >= 0) {
            Calendar calendar = CalendarUtils.utcCopy(adapter.C.C.C);
            // 2 is Calendar.MONTH
            calendar.add(2, position);
            picker.B(new CalendarMonth(calendar));
        }
    }
}
