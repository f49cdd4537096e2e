/*
 * Adapts BaseTransitionImpl's operations to Transition2 and TransitionSet objects, which arrive
 * typed as Object and are cast on use. Merges wrap transitions in new TransitionSet instances,
 * target methods recurse through nested sets down to leaf transitions, and listener classes attach
 * end-of-transition work such as hiding one view while showing others. Epicenters come either from
 * a view's on-screen bounds or from a caller's Rect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSetHelper extends BaseTransitionImpl {
    public static final class EpicenterRectCallback extends Transition2.EpicenterProvider {
        public final Rect rect;

        public EpicenterRectCallback(Rect rect) {
            this.rect = rect;
        }

        @Override // unnamed.Transition2.EpicenterProvider
        public final Rect getEpicenter() {
            Rect rect = this.rect;
            // The same Rect object is held, so later edits to it show here; while it is empty, no
            // epicenter is reported.
            if (rect.isEmpty()) {
                return null;
            }
            return rect;
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object cloneTransition(Object obj) {
        Transition2 transition2 = (Transition2) obj;
        // Null passes through as null instead of being cloned.
        if (transition2 != null) {
            return transition2.clone();
        }
        return null;
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTarget(View view, Object obj) {
        ((Transition2) obj).addTarget(view);
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTargets(Object obj, ArrayList<View> arrayList) {
        Transition2 transition2 = (Transition2) obj;
        if (transition2 == null) {
            return;
        }
        boolean isSet = transition2 instanceof TransitionSet;
        int i = 0;
        // A set only delegates to each child; targets land on leaf transitions alone.
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition2;
            int size = transitionSet.transitions.size();
            while (i < size) {
                // The bounds check re-reads the list size each pass; an index past the end passes
                // null, which the null check above ignores.
                addTargets(i >= 0 && i < transitionSet.transitions.size() ? (Transition2) transitionSet.transitions.get(i) : null, arrayList);
                i++;
            }
            return;
        }
        // Views are added only when the leaf has no ids, names, types or views targeted yet, so a
        // leaf with even one target id keeps it and gets none of the list.
        if (BaseTransitionImpl.isNullOrEmpty(transition2.targetIds) && BaseTransitionImpl.isNullOrEmpty(transition2.targetNames) && BaseTransitionImpl.isNullOrEmpty(transition2.targetTypes) && BaseTransitionImpl.isNullOrEmpty(transition2.targets)) {
            int size = arrayList.size();
            while (i < size) {
                transition2.addTarget(arrayList.get(i));
                i++;
            }
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition2;
    }

    @Override // unnamed.BaseTransitionImpl
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition2) obj);
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object mergeTransitionsInSequence(Object obj, Object obj2, Object obj3) {
        Transition2 first = (Transition2) obj;
        Transition2 second = (Transition2) obj2;
        Transition2 third = (Transition2) obj3;
        // With both first and second present they go into a new set with ordering 1; otherwise
        // whichever is non-null stands alone. A non-null third is then joined with that result in
        // another set where setOrdering is not called. Example: (null, B, C) gives a set of B and
        // C; (A, B, null) gives the ordering-1 set of A and B.
        if (first != null && second != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(first);
            transitionSet.addTransition(second);
            transitionSet.setOrdering(1);
            first = transitionSet;
        } else if (first == null) {
            first = second;
        }
        if (third != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (first != null) {
                transitionSet.addTransition(first);
            }
            transitionSet.addTransition(third);
            return transitionSet;
        }
        return first;
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object mergeTransitionsTogether(Object obj, Object second) {
        TransitionSet transitionSet = new TransitionSet();
        // A null first transition is left out; the second is always added.
        if (obj != null) {
            transitionSet.addTransition((Transition2) obj);
        }
        transitionSet.addTransition((Transition2) second);
        return transitionSet;
    }

    /**
     * On transition end, the listener hides the view and makes each view in the list visible.
     */
    @Override // unnamed.BaseTransitionImpl
    public final void scheduleHideFragmentView(Object obj, View view, ArrayList<View> arrayList) {
        ((Transition2) obj).addListener(new TransitionEndVisibility(view, arrayList));
    }

    /**
     * The listener receives this helper plus both transition-and-view-list pairs.
     */
    @Override // unnamed.BaseTransitionImpl
    public final void scheduleRemoveTargets(Object obj, Object first, ArrayList firstViews, Object second, ArrayList secondViews) {
        ((Transition2) obj).addListener(new DualReleaseTask(this, first, firstViews, second, secondViews));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setEpicenter(View view, Object obj) {
        // A null view leaves the epicenter unchanged.
        if (view != null) {
            Transition2 transition2 = (Transition2) obj;
            Rect rect = new Rect();
            BaseTransitionImpl.getBoundsOnScreen(rect, view);
            transition2.setEpicenterCallback(new ViewBoundsEpicenter(rect));
        }
    }

    /**
     * Wraps the caller's Rect directly, so the epicenter follows later edits to it.
     */
    @Override // unnamed.BaseTransitionImpl
    public final void setEpicenterBounds(Object obj, Rect rect) {
        ((Transition2) obj).setEpicenterCallback(new EpicenterRectCallback(rect));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setListenerForTransitionEnd(Object obj, CancelToken cancelToken, FragmentTaskRunnable fragmentTaskRunnable) {
        Transition2 transition2 = (Transition2) obj;
        // Both the cancel token and the transition's listener list get a callback wrapping the
        // same runnable.
        cancelToken.setOnCancelListener(new IntentCallback(transition2, fragmentTaskRunnable));
        transition2.addListener(new RunnableListener(fragmentTaskRunnable));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setSharedElementTargets(Object obj, View view, ArrayList<View> arrayList) {
        TransitionSet transitionSet = (TransitionSet) obj;
        ArrayList<View> list = transitionSet.targets;
        // The set's own target list is rebuilt: each shared element with its descendants, then the
        // given view last.
        list.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BaseTransitionImpl.addViewAndDescendants(list, arrayList.get(i));
        }
        list.add(view);
        // The caller's list also gains the view before addTargets pushes the list into the set's
        // children.
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override // unnamed.BaseTransitionImpl
    public final void swapSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            ArrayList<View> list = transitionSet.targets;
            // The set's targets become exactly newTargets; replaceTargets then moves each matching
            // leaf from the old list to the new one.
            list.clear();
            list.addAll(newTargets);
            replaceTargets(transitionSet, arrayList, newTargets);
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object wrapTransitionInSet(Object obj) {
        // Null stays null instead of producing an empty set.
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition2) obj);
        return transitionSet;
    }

    public final void replaceTargets(Object obj, @SuppressLint({"UnknownNullness"}) ArrayList<View> arrayList, @SuppressLint({"UnknownNullness"}) ArrayList<View> newTargets) {
        Transition2 transition2 = (Transition2) obj;
        boolean isSet = transition2 instanceof TransitionSet;
        int i = 0;
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition2;
            int size = transitionSet.transitions.size();
            while (i < size) {
                replaceTargets(i >= 0 && i < transitionSet.transitions.size() ? (Transition2) transitionSet.transitions.get(i) : null, arrayList, newTargets);
                i++;
            }
            return;
        }
        // A leaf switches only if it has no ids, names or types and its views are the old list's
        // views with an equal count; for example targets [A,B] with old [B,A] and new [C] end as
        // [C].
        if (BaseTransitionImpl.isNullOrEmpty(transition2.targetIds) && BaseTransitionImpl.isNullOrEmpty(transition2.targetNames) && BaseTransitionImpl.isNullOrEmpty(transition2.targetTypes)) {
            ArrayList<View> targets = transition2.targets;
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null newTargets counts as empty, so a matching leaf just loses the old views.
                int size = newTargets == null ? 0 : newTargets.size();
                for (; i < size; i++) {
                    transition2.addTarget(newTargets.get(i));
                }
                // New targets are added before the old ones are removed, with removal running from
                // the end of the list.
                for (int index = arrayList.size() - 1; index >= 0; index--) {
                    transition2.removeTarget(arrayList.get(index));
                }
            }
        }
    }

    public static final class TransitionEndVisibility implements Transition2.Listener {
        public final View view;
        public final ArrayList views;

        public TransitionEndVisibility(View view, ArrayList arrayList) {
            this.view = view;
            this.views = arrayList;
        }

        @Override // unnamed.Transition2.Listener
        public final void onTransitionPause() {
        }

        @Override // unnamed.Transition2.Listener
        public final void onTransitionEnd(Transition2 transition2) {
            // Detaching first keeps this work from running again on a later end.
            transition2.removeListener(this);
            // 8 is View.GONE and 0 is View.VISIBLE: the given view leaves layout while each listed
            // view shows.
            this.view.setVisibility(8);
            ArrayList arrayList = this.views;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((View) arrayList.get(i)).setVisibility(0);
            }
        }

        @Override // unnamed.Transition2.Listener
        public final void onTransitionResume() {
        }

        @Override // unnamed.Transition2.Listener
        public final void onTransitionStart(Transition2 transition2) {
            transition2.removeListener(this);
            transition2.addListener(this);
        }

        @Override // unnamed.Transition2.Listener
        public final void onTransitionCancel(Transition2 transition2) {
        }
    }
}
