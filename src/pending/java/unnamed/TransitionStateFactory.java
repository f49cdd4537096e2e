package unnamed;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

/**
 * Builds the screen for a catalog state. Default gives a Session, Search gives a
 * FavoriteCatalogSearchView, and any other state throws NoWhenBranchMatchedException.
 * Its CatalogState.Default/Search is FavoriteCatalogState's ContentState.Idle/Active (the state
 * FavoriteCatalogView pushes); the ride catalog's CatalogState is a data class with neither.
 */
public final class TransitionStateFactory implements Function3 {
    public final FavoriteCatalogView catalogView;

    public TransitionStateFactory(FavoriteCatalogView catalogView) {
        this.catalogView = catalogView;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ViewGroup c = (ViewGroup) o;
        ContentState s = (ContentState) o1;
        ViewDescriptor descriptor = (ViewDescriptor) o2;
        BaseScreen screen;
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(s, "s");
        // The descriptor must be non-null but is otherwise ignored.
        Intrinsics.checkNotNullParameter(descriptor, "<unused var>");
        if (s.equals(ContentState.Idle.INSTANCE)) {
            screen = new Session(this.catalogView.activity, this.catalogView.pickerContext, c, this.catalogView.dismissHandler);
        } else if (s instanceof ContentState.Active) {
            androidx.fragment.app.FragmentActivity p = this.catalogView.activity;
            Setter<Object> property = FavoriteCatalogView.$fileClass[3];
            // coverageManager is fetched through its property delegate, and only when a Search
            // screen is built.
            CoverageManager coverageManager = (CoverageManager) this.catalogView.coverageManager.getValue(this.catalogView, property);
            screen = new FavoriteCatalogSearchView(p, this.catalogView.pickerContext, coverageManager, c, this.catalogView.dismissHandler);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return screen;
    }
}
