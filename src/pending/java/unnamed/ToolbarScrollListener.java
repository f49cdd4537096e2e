/*
 * Fades in the service picker's navigation-bar background as the scroll view moves past the
 * picker's navigationBarOffset. Alpha rises linearly from 0 to 255 over fadeDistance pixels. While
 * any fade shows, the bar uses the BASE style with a Solid theme and a title; otherwise it uses
 * TRANSLUCENT, a Translucent theme and no title. A ThemeChanged event is sent only when the style
 * actually changes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.ixratia.uilib2.components.NavigationBar;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final ServicePickerView servicePicker;

    public ToolbarScrollListener(NestedScrollView scrollView, ServicePickerView servicePickerView, int i) {
        this.scrollView = scrollView;
        this.servicePicker = servicePickerView;
        this.fadeDistance = i;
    }

    /**
     * This is the divisor of the fade share; with 0 the share is 0/0, which is NaN, so alpha
     * becomes 0 and the bar stays translucent.
     */
    public final int fadeDistance;

    @Override
    public final void onScrollChanged() {
        int intValue = Integer.valueOf(this.scrollView.getScrollY() - this.servicePicker.navigationBarOffset).intValue();
        // Any position above the offset counts as zero scroll, which keeps alpha at 0.
        if (intValue < 0) {
            intValue = 0;
        }
        int i = this.fadeDistance;
        // Share of the fade distance scrolled past the offset, from 0 to 1.
        float min = (float) Math.min(intValue, i) / i;
        // Example: with fadeDistance 200, scrolling 50 past the offset gives a share of 0.25 and
        // an alpha of 63 after truncation.
        this.servicePicker.navigationBarBackground.getBackground().setAlpha((int) (min * 255.0f));
        boolean z = min > 0.0f;
        NavigationBar.Style style = z ? NavigationBar.Style.BASE : NavigationBar.Style.TRANSLUCENT;
        ThemeMode theme = z ? ThemeMode.Solid.INSTANCE : ThemeMode.Translucent.INSTANCE;
        NavigationBar navigationBar = this.servicePicker.navigationBar;
        // Comparing with the current style means setSet and the ThemeChanged event fire only on a
        // transition, not on every scroll tick.
        if (style != navigationBar.getSet()) {
            navigationBar.setSet(style);
            ServicePickerView servicePickerView = this.servicePicker;
            RideContext rideContext = servicePickerView.deps.context;
            H01.F(rideContext, "context");
            H01.F(theme, "theme");
            servicePickerView.onReceive(new ToolbarEvents.ThemeChanged(rideContext, theme));
        }
        // Title visibility is set on every call and is shown only while the background has a
        // visible fade.
        navigationBar.setShowTitle(z);
    }
}
