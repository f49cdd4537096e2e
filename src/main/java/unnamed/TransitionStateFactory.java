package unnamed;

import android.view.ViewGroup;

import com.ixratia.coreandroid.viewstackcontroller.ViewStack;
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the screen for a catalog state. Default gives a Session, Search gives a
 * FavoriteCatalogSearchView, and any other state throws NoWhenBranchMatchedException.
 * Its CatalogState.Default/Search is FavoriteCatalogState's ContentState.Idle/Active (the state
 * FavoriteCatalogView pushes); the ride catalog's CatalogState is a data class with neither.
 * The contents' elevation callback (dismissHandler in the first pass) is the view's closeAction.
 * Found for the contents, in other files: Session's state selector is BranchFunction case 4 (the
 * active orders paired with the picker's state), FavoriteCatalogSearchView's distance-unit
 * resolver is ActionHandler4 case 5 (the nearest city's unit, else km).
 */
public final class TransitionStateFactory implements TriFunction<ViewStackFrameLayout, ContentState, ViewStack<ContentState>, BaseViewHolder> {
    public final FavoriteCatalogView catalogView;

    public TransitionStateFactory(FavoriteCatalogView catalogView) {
        this.catalogView = catalogView;
    }

    @Override
    public final BaseViewHolder invoke(ViewStackFrameLayout o, ContentState s, ViewStack<ContentState> descriptor) {
        ViewGroup c = (ViewGroup) o;
        BaseScreen screen;
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(s, "s");
        // The descriptor must be non-null but is otherwise ignored.
        Intrinsics.checkNotNullParameter(descriptor, "<unused var>");
        if (s.equals(ContentState.Idle.INSTANCE)) {
            screen = new Session(this.catalogView.getActivity(), this.catalogView.getPickerContext(), c, this.catalogView.getCloseAction());
        } else if (s instanceof ContentState.Active) {
            androidx.fragment.app.FragmentActivity p = this.catalogView.getActivity();
            // coverageManager is fetched through its property delegate, and only when a Search
            // screen is built.
            CoverageManager coverageManager = this.catalogView.getCoverageManager();
            screen = new FavoriteCatalogSearchView(p, this.catalogView.getPickerContext(), coverageManager, c, this.catalogView.getCloseAction());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return screen;
    }
}
