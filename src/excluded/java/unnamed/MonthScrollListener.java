/*
 * Scroll callback for a month list. When scrolling stops, it reads the button's text aloud for
 * accessibility. On each scroll step, it picks a month offset from the layout manager and stores
 * that month on monthPicker.b. It then formats the first day of that month and shows it on the
 * button.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends RecyclerView.Lpt7
{
    public final com.google.android.material.datepicker.CoM3 monthPicker;
    public final com.google.android.material.datepicker.COM4 dataHolder;
    public final MaterialButton button;

    public MonthScrollListener(com.google.android.material.datepicker.CoM3 monthPicker,
                               com.google.android.material.datepicker.COM4 dataHolder,
                               MaterialButton button)
    {
        super();
        this.monthPicker = monthPicker;
        this.dataHolder = dataHolder;
        this.button = button;
    }

    @Override
    public final void C(RecyclerView recyclerView, int i)
    {
        // State 0 is the only case handled; other states do nothing.
        if (i == 0)
        {
            recyclerView.announceForAccessibility(button.getText());
        }
    }

    @Override
    public final void Code(RecyclerView recyclerView, int i, int ic)
    {
        // A negative i takes the position from T0, otherwise from U0.
        int q = i < 0 ? ((LinearLayoutManager) monthPicker.f.getLayoutManager()).T0() : ((LinearLayoutManager) monthPicker.f.getLayoutManager()).U0();

        com.google.android.material.datepicker.COM4 com4 = dataHolder;
        com.google.android.material.datepicker.cON holder = com4.C;
        Calendar calendar = vW2.Z(holder.C.C);
        // The position is used as a month offset. For example, a base in January with q = 3 gives
        // April.
        calendar.add(Calendar.MONTH, q);
        // The picker's current month is updated before the label, from a separate calendar.
        monthPicker.b = new CalendarMonth(calendar);

        Calendar calendar2 = vW2.Z(holder.C.C);
        calendar2.add(Calendar.MONTH, q);
        // Pinning to day 1 means the label shows the month's start. For example, a base of 31
        // January with q = 1 gives 1 February.
        calendar2.set(Calendar.DAY_OF_MONTH, 1);
        Calendar str = vW2.Z(calendar2);
        str.get(Calendar.MONTH);
        str.get(Calendar.YEAR);
        Locale defaultLocale = Locale.getDefault();
        str.getMaximum(Calendar.DAY_OF_WEEK);
        str.getActualMaximum(Calendar.DAY_OF_MONTH);
        str.getTimeInMillis();
        long timeInMillis = str.getTimeInMillis();
        // The pattern comes from vW2.Code with the device's default locale, so the label follows
        // locale changes.
        String formattedDate = vW2.Code("", defaultLocale).format(new Date(timeInMillis));
        button.setText(formattedDate);
    }
}
