package unnamed;

import java.util.ArrayList;

// Removes the recorded targets from up to two transitions
public final class DualReleaseTask extends EmptyCallbacks {
    // owner = transition helper that replaces the targets
    public final TransitionSetHelper owner;
    // first = first transition to release
    public final Object first;
    // firstList = targets of the first transition
    public final ArrayList firstList;
    // second = second transition to release
    public final Object second;
    // secondList = targets of the second transition
    public final ArrayList secondList;

    public DualReleaseTask(TransitionSetHelper owner, Object first, ArrayList firstList, Object second, ArrayList secondList) {
        this.owner = owner;
        this.first = first;
        this.firstList = firstList;
        this.second = second;
        this.secondList = secondList;
    }

    @Override
    public final void accept(Session session) {
        session.visit(this);
    }

    // onAttached = replace the targets of both transitions with nothing
    @Override
    public final void onAttached(Session session) {
        TransitionSetHelper owner = this.owner;
        Object first = this.first;
        if (first != null) {
            ArrayList emptyList = null;
            owner.replaceTargets(first, firstList, emptyList);
        }
        Object second = this.second;
        if (second != null) {
            ArrayList emptyList = null;
            owner.replaceTargets(second, secondList, emptyList);
        }
    }
}
