package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListenerRemover implements Function0 {
    public final RecyclerView recyclerView;
    public final LoadMoreScrollListener listener;

    public ListenerRemover(RecyclerView recyclerView, LoadMoreScrollListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        LoadMoreScrollListener loadMoreScrollListener = this.listener;
        // A null L0 leaves nothing to remove; removing an absent listener has no effect.
        ArrayList arrayList = this.recyclerView.L0;
        if (arrayList != null) {
            arrayList.remove(loadMoreScrollListener);
        }
        return Unit.INSTANCE;
    }
}
