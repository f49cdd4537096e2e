/*
 * The types in the primary and secondary slots depend on which constructor was used, so each
 * method works only with its matching constructor. The ViewPager form merges window insets across
 * the pager's children. The two-list form maps positions between original and transformed indices.
 * The int form builds either a key-value builder or a byte stream with a data writer. The
 * configurator form stores a configurator and a callback.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class WindowInsetsHandler implements WindowInsetsListener, OffsetTranslator {
    public final Object primary;
    public Object secondary;

    public WindowInsetsHandler(ArrayList arrayList2, ArrayList arrayList3) {
        this.primary = arrayList2;
        this.secondary = arrayList3;
    }

    /**
     * Needs the int constructor with 2, so that primary is a KeyValueBuilder. A null key, a key
     * with an empty name or a null value is skipped.
     */
    public void dispatchIfNotEmpty(TaggedKey taggedKey, String str) {
        if (taggedKey != null && !taggedKey.name.isEmpty() && str != null) {
            ((KeyValueBuilder) this.primary).put(taggedKey, str);
        }
    }

    @Override // unnamed.WindowInsetsListener
    public WindowInsetsState applyInsets(WindowInsetsState windowInsetsState, View view) {
        WindowInsetsState applied = ViewTags.onApplyInsets(windowInsetsState, view);
        // Consumed insets are returned unchanged, and the children are never visited.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        int left = applied.getLeftInset();
        // The rect starts from the pager's own insets, so a side can only shrink. Example: pager
        // left 24, with children reporting 24 and 0, gives 0.
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getTopInset();
        rect.right = applied.getRightInset();
        rect.bottom = applied.getBottomInset();
        ViewPager viewPager = (ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        // Keep the smallest inset that any child reports on each side
        for (int i = 0; i < childCount; i++) {
            WindowInsetsState childInsets = ViewTags.dispatchInsets(applied, viewPager.getChildAt(i));
            rect.left = Math.min(childInsets.getLeftInset(), rect.left);
            rect.top = Math.min(childInsets.getTopInset(), rect.top);
            rect.right = Math.min(childInsets.getRightInset(), rect.right);
            rect.bottom = Math.min(childInsets.getBottomInset(), rect.bottom);
        }
        int i2 = rect.left;
        int i3 = rect.top;
        int i4 = rect.right;
        int i5 = rect.bottom;
        // The result keeps everything else from applied and replaces only the system insets with
        // the merged rect.
        WindowInsetsState.BuilderBase builder = new WindowInsetsState.Builder(applied);
        builder.setSystemInsets(InsetValues.of(i2, i3, i4, i5));
        return builder.build();
    }

    @Override
    public int originalToTransformed(int i) {
        // Returns the value at index i of the primary list; an index outside the list throws
        // IndexOutOfBoundsException.
        return ((Number) ((ArrayList) this.primary).get(i)).intValue();
    }

    @Override
    public int transformedToOriginal(int i) {
        // Subtracts the count of secondary entries smaller than i. Example: with {2, 5}, i = 6
        // gives 4, and i = 2 gives 2, because an equal entry is not counted.
        ArrayList arrayList = (ArrayList) this.secondary;
        int i2 = 0;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((Number) it.next()).intValue() < i) {
                    i2++;
                    if (i2 < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return i - i2;
    }

    public WindowInsetsHandler(CardinalConfigurator cardinalConfigurator, ConfiguratorHost.Callback callback) {
        this.secondary = cardinalConfigurator;
        this.primary = callback;
    }

    public WindowInsetsHandler(ViewPager viewPager) {
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Any value other than 2 creates a ByteArrayOutputStream with a 512-byte starting size and a
     * DataOutputStream that writes into it. With 2, the secondary slot stays null.
     */
    public WindowInsetsHandler(int i) {
        switch (i) {
            case 2:
                this.primary = new KeyValueBuilder();
                return;
            default:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
        }
    }
}
