/*
 * Builds the view holder for one ride-list item. A RideItem gets a RideView tied to the activity,
 * the home screen's root and the default ride context; the Placeholder singleton gets a
 * PlaceholderView.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixratia.coreandroid.viewstackcontroller.ViewStack;
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderFactory implements TriFunction<ViewStackFrameLayout, RideListItem, ViewStack<RideListItem>, BaseViewHolder> {
    public final BaseActivity activity;
    public final HomeScreen screen;

    public ViewHolderFactory(BaseActivity activity, HomeScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final BaseViewHolder invoke(ViewStackFrameLayout parent, RideListItem listItem, ViewStack<RideListItem> bindContext) {
        ViewGroup viewGroup = (ViewGroup)parent;
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(listItem, "");
        Intrinsics.checkNotNullParameter(bindContext, "<unused var>");
        BaseViewHolder view;
        if((listItem instanceof RideListItem.RideItem)) {
            view = new RideView(this.activity, this.screen.homeRoot, viewGroup, RideContext.Default.INSTANCE);
        } else {
            // Any item that is neither a RideItem nor the Placeholder instance throws
            // NoWhenBranchMatchedException, so a new RideListItem subtype needs its own branch
            // here.
            if(!listItem.equals(RideListItem.Placeholder.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            view = new PlaceholderView(viewGroup);
        }

        return view;
    }
}
