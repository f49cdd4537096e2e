package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    public SafeLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void F0(RecyclerView recyclerView, int position) {
        PositionSmoothScroller scroller = new PositionSmoothScroller(recyclerView.getContext());
        scroller.C = position;
        G0(scroller);
    }
}
