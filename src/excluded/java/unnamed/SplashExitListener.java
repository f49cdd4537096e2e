/*
 * Runs when the platform splash screen exits. It copies each system bar setting that the
 * activity's theme defines onto the window: bar colours, the flag for drawing bar backgrounds, and
 * bar contrast enforcement. Attributes the theme leaves out keep their current window values. It
 * then applies SystemBarAppearance to the decor view, clears the decor's hierarchy listener, sets
 * decorFitsSystemWindows from the host, removes the splash view, and applies SystemBarAppearance
 * again with a fresh TypedValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    /**
     * host provides the activity and the decorFitsSystemWindows value used on exit.
     */
    public SplashExitListener(ConnectionState2 host, SplashHandle handle) {
        this.host = host;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        // Throws if the splash view is null.
        splashScreenView.getClass();
        // One TypedValue is reused, and each resolveAttribute overwrites it before its data is
        // read.
        TypedValue typedValue = new TypedValue();
        SingleScreenActivity activity = this.host.connection;
        Resources.Theme theme = activity.getTheme();
        Window window = activity.getWindow();
        boolean b = true;

        // resolveAttribute returns false when the theme lacks the attribute, and the window's
        // setting is then left unchanged.
        if (theme.resolveAttribute(android.R.attr.statusBarColor, typedValue, true)) {
            int statusBarColor = typedValue.data;
            window.setStatusBarColor(statusBarColor);
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, typedValue, true)) {
            int navigationBarColor = typedValue.data;
            window.setNavigationBarColor(navigationBarColor);
        }
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, typedValue, true)) {
            if (typedValue.data != 0) {
                // Integer.MIN_VALUE is the single top bit, the window flag for drawing system bar
                // backgrounds, and a non-zero data value turns it on.
                window.addFlags(Integer.MIN_VALUE);
            } else {
                window.clearFlags(Integer.MIN_VALUE);
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, typedValue, true)) {
            boolean navigationContrast = typedValue.data != 0;
            window.setNavigationBarContrastEnforced(navigationContrast);
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, typedValue, true)) {
            if (typedValue.data == 0) {
                // b stays true unless the theme's value is zero.
                b = false;
            }
            window.setStatusBarContrastEnforced(b);
        }
        View decorView = window.getDecorView();
        ViewGroup viewGroup = (ViewGroup) decorView;
        SystemBarAppearance.apply(theme, viewGroup, typedValue);
        viewGroup.setOnHierarchyChangeListener(null);
        window.setDecorFitsSystemWindows(this.host.decorFitsSystemWindows);
        SplashViewProvider provider = new SplashViewProvider(activity);
        provider.platformView = splashScreenView;
        SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
        SplashScreenView platformView = (SplashScreenView) provider.platformView;
        // platformView was just set from splashScreenView, which passed the null check above, so
        // the else branch is the one that runs.
        if (platformView == null) {
            Intrinsics.d("platformView");
            throw null;
        } else {
            // The splash view is removed before the appearance is applied again to the activity's
            // decor view.
            platformView.remove();
            SingleScreenActivity activity2 = (SingleScreenActivity) provider.activity;
            Resources.Theme theme2 = activity2.getTheme();
            Intrinsics.L(theme2, "activity.theme");
            View decorView2 = activity2.getWindow().getDecorView();
            Intrinsics.L(decorView2, "activity.window.decorView");
            // A fresh TypedValue keeps values from the first pass out of the second apply.
            TypedValue typedValue2 = new TypedValue();

            SystemBarAppearance.apply(theme2, decorView2, typedValue2);
        }
    }

    public final ConnectionState2 host;
}
