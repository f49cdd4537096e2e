/*
 * Toggles and reads the light status bar and light navigation bar appearance of a window. The
 * constructor picks ApiLevel35Controller on SDK 35 and above and LegacyController below; both
 * capture the window and its WindowInsetsController once. setLightStatusBars reads only those
 * shared fields, so it writes the light flag the same way whichever implementation was picked,
 * through both the decor view's system UI visibility bits and the insets controller. The two
 * implementations differ only in how the isLight queries read the appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class StatusBarController {
    public final LegacyController impl;

    public StatusBarController(View view, Window window) {
        ViewInsetsHelper viewInsetsHelper = new ViewInsetsHelper(view);
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new ApiLevel35Controller(window, viewInsetsHelper);
        } else {
            this.impl = new LegacyController(window, viewInsetsHelper);
        }
    }

    // 0x2000 is the light status bar UI flag, 8 the light status bars appearance
    public final void setLightStatusBars(boolean light) {
        LegacyController legacyController = this.impl;
        Window window = legacyController.window;
        WindowInsetsController controller = legacyController.controller;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            }
            // The mask of 8 restricts the change to the light status bar bit, so other appearance
            // flags such as light navigation bars stay as they were.
            controller.setSystemBarsAppearance(8, 8);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
            }
            // Appearance 0 under mask 8 clears just that bit, for example turning appearance 0x18
            // into 0x10.
            controller.setSystemBarsAppearance(0, 8);
        }
    }

    public static final class ApiLevel35Controller extends ApiController {
        @Override
        public final boolean isLightNavigationBar() {
            // 0x10 is the light navigation bars appearance bit; the value is read directly with no
            // preceding write.
            return (this.controller.getSystemBarsAppearance() & 0x10) != 0;
        }

        @Override
        public final boolean isLightStatusBar() {
            return (this.controller.getSystemBarsAppearance() & 8) != 0;
        }

        public ApiLevel35Controller(Window window, ViewInsetsHelper viewInsetsHelper) {
            super(window, viewInsetsHelper);
        }
    }

    public static class BaseController {
    }

    public static class LegacyController extends BaseController {
        public final WindowInsetsController controller;
        public final Window window;

        public LegacyController(Window window, ViewInsetsHelper viewInsetsHelper) {
            super();
            WindowInsetsController insetsController = window.getInsetsController();
            new InsetsCache<>();
            this.controller = insetsController;
            this.window = window;
        }

        public boolean isLightNavigationBar() {
            WindowInsetsController d = this.controller;
            // With a mask of 0, this call changes no appearance flags before the read below.
            d.setSystemBarsAppearance(0, 0);
            return (d.getSystemBarsAppearance() & 0x10) != 0;
        }

        public boolean isLightStatusBar() {
            WindowInsetsController d = this.controller;
            d.setSystemBarsAppearance(0, 0);
            return (d.getSystemBarsAppearance() & 8) != 0;
        }
    }

    /**
     * Adds nothing of its own; it forwards the constructor arguments so ApiLevel35Controller
     * inherits the window and controller fields.
     */
    public static class ApiController extends LegacyController {
        public ApiController(Window window, ViewInsetsHelper viewInsetsHelper) {
            super(window, viewInsetsHelper);
        }
    }
}
