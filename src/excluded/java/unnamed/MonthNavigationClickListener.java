/*
 * On a click, computes the month one position past the layout's T0() value and passes it to the
 * calendar's B, but only if that position exists.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.CoM3 calendar;
    public final com.google.android.material.datepicker.COM4 adapter;

    public MonthNavigationClickListener(com.google.android.material.datepicker.CoM3 calendar, com.google.android.material.datepicker.COM4 adapter) {
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        com.google.android.material.datepicker.CoM3 calendar = this.calendar;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) calendar.f.getLayoutManager();
        int nextPosition = linearLayoutManager.T0() + 1;
        // Bounds check against the adapter's item count: when T0() returns the last position, the
        // click does nothing.
        if (nextPosition < calendar.f.getAdapter().getItemCount()) {
            com.google.android.material.datepicker.COM4 adapter = this.adapter;
            Calendar month = CalendarUtils.copyOf(adapter.C.C.C);
            // Field 2 is Calendar.MONTH, so the copied base month moves ahead by nextPosition
            // months. With a January base and T0() returning 2, the result is April.
            month.add(2, nextPosition);
            calendar.B(new CalendarMonth(month));
        }
    }
}
