/*
 * Loads the Material calendar's text appearances and its selection colour from the theme in one
 * pass. The materialCalendarStyle theme attribute is resolved to a style, that style's attributes
 * are read into a TypedArray, and each text slot is loaded by resource id into a final field.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.ixratia.wheely.R;

public final class CalendarStyle {
    public final TextStyle2 yearStyle;
    public final TextStyle2 monthStyle;
    public final TextStyle2 dayStyle;
    public final TextStyle2 todayStyle;
    public final TextStyle2 selectedDayStyle;
    public final TextStyle2 rangeDayStyle;
    public final TextStyle2 headerStyle;
    public final Paint selectedPaint;

    public CalendarStyle(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(ThemeUtils.resolveAttribute(context, com.google.android.material.datepicker.CoM3.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableAttrs.materialCalendar);
        // Each index is a position in StyleableAttrs.materialCalendar, and getResourceId returns 0
        // when the style leaves that entry unset.
        this.yearStyle = TextStyle2.load(context, attributes.getResourceId(4, 0));
        this.monthStyle = TextStyle2.load(context, attributes.getResourceId(2, 0));
        this.dayStyle = TextStyle2.load(context, attributes.getResourceId(3, 0));
        this.todayStyle = TextStyle2.load(context, attributes.getResourceId(5, 0));
        // Only the default colour of this list reaches selectedPaint, so any colours for specific
        // states are dropped.
        ColorStateList color = ThemeAttributeResolver.resolveColorStateList(context, attributes, 7);
        this.selectedDayStyle = TextStyle2.load(context, attributes.getResourceId(9, 0));
        this.rangeDayStyle = TextStyle2.load(context, attributes.getResourceId(8, 0));
        this.headerStyle = TextStyle2.load(context, attributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.selectedPaint = paint;
        paint.setColor(color.getDefaultColor());
        // Recycled last, because no attribute may be read from the array after recycle().
        attributes.recycle();
    }
}
