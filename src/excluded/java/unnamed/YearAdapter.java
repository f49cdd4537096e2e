/*
 * Binds one year per row of a year list. The item count comes from the calendar, each position is
 * added to a base year, and each row gets its number, an accessibility label and a style. The
 * current year, a year that holds a selected date, and any other year are styled differently, with
 * a selected date taking priority. Clicks go to an LPt4 built with the adapter and the year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.LPt4;
import com.google.android.material.datepicker.MaterialCalendar;
import com.ixratia.wheely.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * An {@link RecyclerView.Adapter} for a <code>RecyclerView</code> of years.
 */
public final class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
	public final MaterialCalendar<?> materialCalendar;

	/**
	 * A {@link RecyclerView.ViewHolder} for the
	 * <code>R.layout.mtrl_calendar_year</code> layout.
	 */
	public static final class YearViewHolder extends RecyclerView.ViewHolder {

		public final TextView yearView;

		public YearViewHolder(TextView textView) {
			super(textView);
			yearView = textView;
		}
	}

	public YearAdapter(final MaterialCalendar<?> materialCalendar) {
		this.materialCalendar = materialCalendar;
	}

	@Override
	public int getItemCount() {
		return materialCalendar.B.b;
	}

	/**
	 * Labels the year view for the supplied {@code position}, sets its content
	 * description and styles it as the current, a selected or a plain year.
	 */
	@Override
	public void onBindViewHolder(final YearViewHolder holder, final int position) {

		MaterialCalendar m3 = materialCalendar;
		// Positions count up from the base year, so with a base of 2000, position 3 shows 2003.
		int startingAtYear = m3.B.C.F + position;
		TextView yearTextView = holder.yearView;
		yearTextView.setText(String.format(Locale.getDefault(), "%d", startingAtYear));

		Context context = yearTextView.getContext();

		Calendar now = UtcDates.getTodayCalendar();
		boolean isCurrentYear = now.get(Calendar.YEAR) == startingAtYear;

		// The current year takes a description string of its own, separate from the one used for
		// other years.
		String label = isCurrentYear ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description),
				startingAtYear) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description),
				startingAtYear);
		yearTextView.setContentDescription(label);

		CalendarStyle calendarStyle = m3.d;
		// This calendar first supplies today's year and is then reused for each selected date, so
		// no new calendar is made per date.
		Calendar temp = UtcDates.getTodayCalendar();
		TextStyle2 itemDecoration = temp.get(Calendar.YEAR) == startingAtYear ? calendarStyle.todayYear : calendarStyle.year;

		Iterator<Long> dates = m3.F.K().iterator();
		while (dates.hasNext()) {
			long selectedDate = dates.next();
			temp.setTimeInMillis(selectedDate);

			// One selected date in this year is enough; later matches only set the same style
			// again.
			if (temp.get(Calendar.YEAR) == startingAtYear) {
				itemDecoration = calendarStyle.selectedYear;
			}
		}

		itemDecoration.apply(yearTextView);

		yearTextView.setOnClickListener(new LPt4(this, startingAtYear));
	}

	// Create new views (invoked by the layout manager)
	@Override
	public YearViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The view is not attached to parent here because the RecyclerView attaches it itself; the
		// layout's root must be a TextView for this cast.
		TextView textView = (TextView) inflater.inflate(R.layout.mtrl_calendar_year, parent, false);
		return new YearViewHolder(textView);
	}
}
