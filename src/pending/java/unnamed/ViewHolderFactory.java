package unnamed;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

public final class ViewHolderFactory implements TriFunction {
    public final BaseActivity activity;
    public final HomeScreen screen;

    public ViewHolderFactory(BaseActivity activity, HomeScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object parent, Object item, Object context) {
        ViewGroup viewGroup = (ViewGroup)parent;
        RideListItem listItem = (RideListItem)item;
        BindContext bindContext = (BindContext)context;
        Checks.checkNotNull(viewGroup, "viewGroup");
        Checks.checkNotNull(listItem, "");
        Checks.checkNotNull(bindContext, "<unused var>");
        ListItemView view;
        if((listItem instanceof RideListItem.RideItem)) {
            view = new RideView(this.activity, this.screen.rootView, viewGroup, RideContext.Default.INSTANCE);
        } else {
            if(!listItem.equals(RideListItem.Placeholder.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            view = new PlaceholderView(viewGroup);
        }

        return view;
    }
}
