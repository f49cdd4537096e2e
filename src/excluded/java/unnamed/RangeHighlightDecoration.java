/*
 * Draws highlight bars behind a year grid for each stored date range, but only when the
 * RecyclerView uses a YearGridAdapter and a GridLayoutManager. Each range's start and end millis
 * become years, the years become adapter indexes, and every grid row between them gets one
 * rectangle, clipped at the centres of the first and last year cells. The two Calendar fields are
 * scratch objects overwritten for each range.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CoM3;

import java.util.ArrayList;
import java.util.Calendar;

public final class RangeHighlightDecoration extends RecyclerView.auX {
    public final CoM3 calendar;

    public RangeHighlightDecoration(CoM3 picker) {
        this.calendar = picker;
    }

    public final Calendar rangeStart = CalendarFactory.create(null);
    public final Calendar rangeEnd = CalendarFactory.create(null);

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.coM8 state) {
        if (!(recyclerView.getAdapter() instanceof YearGridAdapter)) return;
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;

        YearGridAdapter adapter = (YearGridAdapter) recyclerView.getAdapter();
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        CoM3 calendar = this.calendar;
        ArrayList<ValuePair> ranges = (ArrayList<ValuePair>) calendar.F.b();
        for (ValuePair range : ranges) {
            Object start = range.first;
            Object end = range.second;
            rangeStart.setTimeInMillis(((Long) start).longValue());
            rangeEnd.setTimeInMillis(((Long) end).longValue());
            // Calendar field 1 is YEAR; with a year of 2023 and an F of 2020 the index is 3, and
            // with a z of 3 that index sits on row 1.
            int firstIndex = rangeStart.get(1) - adapter.materialCalendar.B.C.F;
            int lastIndex = rangeEnd.get(1) - adapter.materialCalendar.B.C.F;
            View firstView = layoutManager.m(firstIndex);
            View lastView = layoutManager.m(lastIndex);
            for (int row = firstIndex / layoutManager.z, last = lastIndex / layoutManager.z; row <= last; row++) {
                View view = layoutManager.m(layoutManager.z * row);
                // Rows whose first cell m returns null for are skipped and draw nothing.
                if (view == null) continue;
                int top = view.getTop() + calendar.d.L.C.top;
                int bottom = view.getBottom() - calendar.d.L.C.bottom;
                // Only the first row starts at the first view's horizontal centre; other rows, or
                // a missing first view, start at 0, and the right edge likewise falls back to the
                // full width.
                int left = (row == firstIndex / layoutManager.z && firstView != null) ? firstView.getLeft() + firstView.getWidth() / 2 : 0;
                int right = (row == lastIndex / layoutManager.z && lastView != null) ? lastView.getLeft() + lastView.getWidth() / 2 : recyclerView.getWidth();
                canvas.drawRect((float) left, (float) top, (float) right, (float) bottom, calendar.d.b);
            }
        }
    }
}
