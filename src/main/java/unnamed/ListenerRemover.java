/*
 * A Function0 that, each time it is invoked, detaches the given LoadMoreScrollListener from the
 * given RecyclerView and returns Unit, so it can be stored and run later as a cleanup action.
 */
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
        // Removing an absent listener has no effect.
        this.recyclerView.removeOnScrollListener(loadMoreScrollListener);
        return Unit.INSTANCE;
    }
}
