/*
 * One class whose single target field plays a different role depending on which constructor filled
 * it. As a window insets listener it treats the target as an AppCompatDelegateImpl: it sets the
 * margins of the delegate's view r from the system insets, creates, sizes and colors the status
 * guard view z, and may hide the top inset from the rest of the chain. As an error callback it
 * passes failures on to a LoadCallback target. parseCodecString reads two bit fields into a codec
 * string and stores that string as the target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.ixratia.wheely.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class InsetsAdapter implements WindowInsetsListener, ErrorCallback2 {
    /**
     * Cast differently by each method: AppCompatDelegateImpl in onApplyWindowInsets, LoadCallback
     * in onFailure, and a String when built by parseCodecString.
     */
    public Object target;

    public InsetsAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Returns the insets passed on to view, with the top inset set to 0 when the guard is shown
     * and the delegate's H is false.
     */
    @Override
    public final WindowInsetsData onApplyWindowInsets(WindowInsetsData insets, View view) {
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        int newTop = insets.getSystemWindowInsetTop();
        boolean showStatusGuard;
        View actionModeView = delegate.r;
        // Only margin-based params can be adjusted; otherwise the guard ends up hidden.
        if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.r.getLayoutParams();
            boolean updateLayoutParams = true;
            if (delegate.r.isShown()) {
                // Both rects are made once and reused on later calls.
                if (delegate.E0 == null) {
                    delegate.E0 = new Rect();
                    delegate.F0 = new Rect();
                }
                Rect rect = delegate.E0;
                Rect rect2 = delegate.F0;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                FitWindowsHelper.computeFitSystemWindows(delegate.x, rect, rect2);
                // After computeFitSystemWindows, rect's top, left and right become the view's
                // margins.
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup = delegate.x;
                WeakHashMap weakHashMap = ViewInsetsUtil.animatorMap;
                WindowInsetsData rootInsets = ViewInsetsUtil.RootInsetsApi.getRootWindowInsets(viewGroup);
                // With no root insets, the guard gets no side margins.
                int leftInset = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rightInset = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                boolean marginsChanged;
                // Write and relayout only on a real change; marginsChanged decides the
                // setLayoutParams call below.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                        && marginLayoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegate.g;
                // The guard is created the first time there is a positive top margin: hidden (8 is
                // GONE), full width (-1), as tall as the top margin, gravity 51 (TOP | LEFT),
                // added last in x.
                if (top > 0 && delegate.z == null) {
                    delegate.z = new View(context);
                    delegate.z.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = leftInset;
                    layoutParams.rightMargin = rightInset;
                    delegate.x.addView(delegate.z, -1, layoutParams);
                } else {
                    View statusGuard = delegate.z;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int height = marginLayoutParams2.height;
                        int topMargin = marginLayoutParams.topMargin;
                        // Params are reset only when the height or a side margin differs, which
                        // avoids extra layout passes.
                        if (!(height == topMargin && marginLayoutParams2.leftMargin == leftInset && marginLayoutParams2.rightMargin == rightInset)) {
                            marginLayoutParams2.height = topMargin;
                            marginLayoutParams2.leftMargin = leftInset;
                            marginLayoutParams2.rightMargin = rightInset;
                            delegate.z.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }
                View statusGuard = delegate.z;
                showStatusGuard = statusGuard != null;
                // 0 is VISIBLE, so the color is picked only while the guard is not yet visible,
                // before the visibility is set below.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guard = delegate.z;
                    // 0x2000: light status bar flag
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ResourceColors.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ResourceColors.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // The guard takes over the top inset. For example, with a top inset of 63 and H
                // false, the view receives 0.
                if (!delegate.H && showStatusGuard) {
                    newTop = 0;
                }
                updateLayoutParams = marginsChanged;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                updateLayoutParams = false;
            }
            if (updateLayoutParams) {
                delegate.r.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        // Runs on every path: an existing guard becomes VISIBLE (0) or GONE (8) to match
        // showStatusGuard.
        View statusGuard = delegate.z;
        if (statusGuard != null) {
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // The insets are rebuilt only when the top changed; left, right and bottom are copied as
        // they were.
        if (originalTop != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            WindowInsetsData.Builder builder = new WindowInsetsData.BuilderImpl(insets);
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            insets = builder.build();
        }
        return ViewInsetsUtil.applyWindowInsets(insets, view);
    }

    /**
     * Takes a copy, so later changes to the caller's list do not reach target. A null list becomes
     * an empty one.
     */
    public InsetsAdapter(List list) {
        if (list == null) {
            list = new ArrayList(0);
        }
        this.target = new ArrayList(list);
    }

    public InsetsAdapter() {
        this.target = new AndroidCanvasDrawer();
    }

    /**
     * target stays null, so either method that casts it would fail here.
     */
    public InsetsAdapter(int i) {}

    @Override
    public void onFailure(final String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((LoadCallback) this.target).handleFailure(str, i, iOException, bArr, map);
    }

    // Reads profile and level and builds the codec string, or returns null for an unknown profile.
    public static InsetsAdapter parseCodecString(BitReader2 reader) {
        // Skips the first two bytes. The profile is the top 7 bits of the next byte. The level is
        // 6 bits: the low bit of that byte as bit 5, plus the top 5 bits of the following byte.
        reader.skipBytes(2);
        int n = reader.readUnsignedByte();
        int profile = n >> 1;
        int level = (reader.readUnsignedByte() >> 3 & 31) | ((n & 1) << 5);
        String str;
        String codec;
        // Any other profile gives null.
        if (profile == 4 || profile == 5 || profile == 7) {
            codec = "dvhe";
        } else if (profile == 8) {
            codec = "hev1";
        } else if (profile == 9) {
            codec = "avc3";
        } else {
            codec = null;
        }
        if (codec == null) {
            return null;
        }
        // Levels below 10 get a leading zero. For example, bytes 0x10 and 0x30 give profile 8 and
        // level 6, which makes "hev1.08.06"; level 12 would give "hev1.08.12".
        if (level >= 10) {
            str = ".";
        } else {
            str = ".0";
        }
        return new InsetsAdapter(codec + ".0" + profile + str + level);
    }
}
