package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class ItemListView extends TransitionGroup {
    public ItemListView() {
    }

    public ItemListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setupTransitions() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        BoundsTransition boundsTransition = new BoundsTransition();
        boundsTransition.clipEnabled = false;
        addTransition(boundsTransition);
        addTransition(new FadeTransition(1));
    }
}
