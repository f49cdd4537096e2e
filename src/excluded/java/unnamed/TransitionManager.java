/*
 * Runs scene transitions on view groups in two phases. beginDelayedTransition pauses the
 * transitions already running on the root, captures start values and queues a PendingStarter. On
 * the root's next pre-draw, that starter captures end values, resumes the paused transitions,
 * pairs start and end values per view and plays the transition. sPendingScenes keeps a root from
 * being queued twice until its starter runs or the root detaches. Running transitions are tracked
 * per root in a per-thread map held through a weak reference, and each transition drops itself
 * from its root's list when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import com.ixratia.wheely.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts delayed transitions on view groups and keeps track of the
 * transitions that are running in each of them.
 */
public final class TransitionManager {
    /**
     * Created and initialised in the static block at the end of the class, and used, after
     * cloning, whenever a null transition is passed.
     */
    public static final ItemListView sDefaultTransition;

    /**
     * Map from scene root to its running transitions, one per thread and held only weakly, so it
     * may be collected once nothing else refers to it; getRunningTransitions then starts a new
     * empty map.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition2>>>> sRunningTransitions =
            new ThreadLocal<>();

    /**
     * Roots with a queued PendingStarter: beginDelayedTransition adds a root, and onPreDraw or
     * onViewDetachedFromWindow removes it.
     */
    public static final ArrayList<ViewGroup> sPendingScenes = new ArrayList<>();

    /**
     * Runs the given transition, or the default one when it is null, on the
     * changes made to the scene root before its next draw.
     */
    @SuppressWarnings("unchecked")
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition2 transition) {
        // Does nothing when the root is already queued or has not yet been laid out, so a second
        // call before the next draw neither replaces nor adds a transition.
        if (!sPendingScenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sPendingScenes.add(sceneRoot);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // All later capture and listener calls go to this clone, not to the passed-in or
            // default instance.
            transition = transition.clone();
            ArrayList<Transition2> runningTransitions = getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                // Paused before the start capture; onPreDraw resumes the transitions still listed
                // for this root only after the end capture.
                for (Transition2 t : runningTransitions) {
                    t.pause(sceneRoot);
                }
            }
            // Captured here, before the caller changes the views; the matching capture with false
            // runs in onPreDraw.
            transition.captureValues(sceneRoot, true);
            CurrentSceneTag currentScene = (CurrentSceneTag) sceneRoot.getTag(R.id.transition_current_scene);
            if (currentScene != null) {
                throw null;
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            PendingStarter l = new PendingStarter();
            l.transition = transition;
            l.sceneRoot = sceneRoot;
            // Registered for both pre-draw and attach-state events so that whichever comes first,
            // drawing or detaching, removes both registrations.
            sceneRoot.addOnAttachStateChangeListener(l);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(l);
        }
    }

    /**
     * Returns this thread's map, storing a new empty one when no reference was set or its referent
     * has been cleared, so callers always get a non-null map.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition2>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition2>>> runningTransitions =
                sRunningTransitions.get();
        if (runningTransitions != null) {
            ArrayMap<ViewGroup, ArrayList<Transition2>> transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition2>> transitions =
                new ArrayMap<>();
        sRunningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }

    /**
     * Listener queued by beginDelayedTransition; both fields are set before it is registered and
     * are read when the root either draws or detaches.
     */
    public static final class PendingStarter
            implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public Transition2 transition;
        public ViewGroup sceneRoot;

        @Override
        public final boolean onPreDraw() {
            // Remove self from listener list
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            // Both registrations are removed before any other work, so a starter acts at most once
            // even if the root keeps drawing.
            sceneRoot.removeOnAttachStateChangeListener(this);
            // Don't start the transition if it was removed from the set of pending scenes
            if (!TransitionManager.sPendingScenes.remove(sceneRoot)) {
                // Returning true lets the current draw go ahead.
                return true;
            }

            // Add to running list, handle end to remove it
            final ArrayMap<ViewGroup, ArrayList<Transition2>> runningTransitions =
                    TransitionManager.getRunningTransitions();
            ArrayList<Transition2> currentTransitions = runningTransitions.get(sceneRoot);
            // Copied before the new transition is added, so only the older transitions are resumed
            // below.
            ArrayList<Transition2> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                previousRunningTransitions = new ArrayList<>(currentTransitions);
            }
            final Transition2 innerTransition = transition;
            // Listed as running before playback, so a later beginDelayedTransition on this root
            // pauses it.
            currentTransitions.add(innerTransition);
            // The callback uses the map fetched above, so removal on end still targets that map
            // even if the thread later gets a new one.
            transition.addListener(new EmptyCallbacks() {
                @Override
                public void onTransitionEnd(Transition2 transition) {
                    ArrayList<Transition2> currentTransitions = runningTransitions.get(sceneRoot);
                    currentTransitions.remove(transition);
                    // Detaches itself after the removal so the callback is not called again.
                    transition.removeListener(this);
                }
            });
            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (Transition2 t : previousRunningTransitions) {
                    // Each one has stayed paused across both captures: the pause came before the
                    // start capture and the resume comes after the end capture.
                    t.resume(sceneRoot);
                }
            }
            resolveViews(transition);
            return true;
        }

        /**
         * Fills startMatches and endMatches as parallel lists, where index k holds the start and
         * end values of the same view, or null for a missing side. It then cancels conflicting
         * animators in this window, plays the transition and ends it.
         */
        private void resolveViews(Transition2 transition) {
            transition.startMatches = new ArrayList<>();
            transition.endMatches = new ArrayList<>();
            TransitionValuesMaps startValues = transition.startValuesMaps;
            TransitionValuesMaps endValues = transition.endValuesMaps;
            // Working copies: each paired view is removed from both, so a view is paired at most
            // once across all passes.
            SimpleArrayMap<View, TransitionValues> unmatchedStart = new ArrayMap<>(startValues.viewMap);
            SimpleArrayMap<View, TransitionValues> unmatchedEnd = new ArrayMap<>(endValues.viewMap);
            // matchOrder sets which passes run and in what order; a code the switch does not
            // handle is skipped, and a repeated code reruns its pass on whatever is still
            // unmatched.
            for (int i = 0; i < transition.matchOrder.length; i++) {
                switch (transition.matchOrder[i]) {
                    case 1:
                        // Match by instance; loop backward to remove items as they are matched
                        for (int j = unmatchedStart.size - 1; j >= 0; j--) {
                            View startView = unmatchedStart.keyAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                TransitionValues endValues1 = unmatchedEnd.remove(startView);
                                if (endValues1 != null && transition.isValidTarget(endValues1.view)) {
                                    TransitionValues startValues1 = unmatchedStart.removeAt(j);
                                    transition.startMatches.add(startValues1);
                                    transition.endMatches.add(endValues1);
                                }
                            }
                        }
                        break;
                    case 4:
                        // Match by item id
                        LongSparseArray<View> startItemIds = startValues.idMap;
                        LongSparseArray<View> endItemIds = endValues.idMap;
                        int numItemIds = startItemIds.size();
                        for (int j = 0; j < numItemIds; j++) {
                            View startView = startItemIds.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                long id = startItemIds.keyAt(j);
                                View endView = endItemIds.get(id);
                                if (endView != null && transition.isValidTarget(endView)) {
                                    // Both sides must still be unmatched; for example, with
                                    // matchOrder {1, 4} a view already paired by instance has no
                                    // entry left, so this pass skips it.
                                    TransitionValues startValue = unmatchedStart.get(startView);
                                    TransitionValues endValue = unmatchedEnd.get(endView);
                                    if (startValue != null && endValue != null) {
                                        transition.startMatches.add(startValue);
                                        transition.endMatches.add(endValue);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        // Match by view id
                        SparseArray<View> startIds = startValues.viewIdMap;
                        SparseArray<View> endIds = endValues.viewIdMap;
                        int numIds = startIds.size();
                        for (int j = 0; j < numIds; j++) {
                            View startView = startIds.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                View endView = endIds.get(startIds.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    // Same rule as the item-id pass: views paired earlier have no
                                    // entry left and are skipped.
                                    TransitionValues startValue = unmatchedStart.get(startView);
                                    TransitionValues endValue = unmatchedEnd.get(endView);
                                    if (startValue != null && endValue != null) {
                                        transition.startMatches.add(startValue);
                                        transition.endMatches.add(endValue);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        // Match by name
                        SimpleArrayMap<String, View> startNames = startValues.nameMap;
                        SimpleArrayMap<String, View> endNames = endValues.nameMap;
                        int numNames = startNames.size;
                        for (int j = 0; j < numNames; j++) {
                            View startView = startNames.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                View endView = endNames.get(startNames.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    // Same rule again, so a name match never re-pairs a view
                                    // matched by instance or id.
                                    TransitionValues startValue = unmatchedStart.get(startView);
                                    TransitionValues endValue = unmatchedEnd.get(endView);
                                    if (startValue != null && endValue != null) {
                                        transition.startMatches.add(startValue);
                                        transition.endMatches.add(endValue);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
            // Handle unmatched views
            for (int i = 0; i < unmatchedStart.size; ++i) {
                TransitionValues startValue = unmatchedStart.valueAt(i);
                if (transition.isValidTarget(startValue.view)) {
                    transition.startMatches.add(startValue);
                    transition.endMatches.add(null);
                }
            }
            for (int i = 0; i < unmatchedEnd.size; ++i) {
                TransitionValues endValue = unmatchedEnd.valueAt(i);
                if (transition.isValidTarget(endValue.view)) {
                    transition.endMatches.add(endValue);
                    transition.startMatches.add(null);
                }
            }
            // Find all running animators affected by this transition
            SimpleArrayMap<Animator, Transition2.AnimationInfo> runningAnimators =
                    Transition2.getRunningAnimators();
            int numOldAnims = runningAnimators.size;
            WindowId windowId = sceneRoot.getWindowId();
            // Walks the shared animator map backward because entries may be removed inside the
            // loop.
            for (int i = numOldAnims - 1; i >= 0; i--) {
                Animator anim = runningAnimators.keyAt(i);
                if (anim != null) {
                    Transition2.AnimationInfo oldInfo = runningAnimators.get(anim);
                    // Only animators recorded for a view in the same window as this root are
                    // considered.
                    if (oldInfo != null && oldInfo.view != null && windowId.equals(oldInfo.windowId)) {
                        TransitionValues oldValues = oldInfo.values;
                        View oldView = oldInfo.view;
                        TransitionValues startValues1 = transition.getMatchedStartValues(oldView, true);
                        TransitionValues endValues1 = transition.getMatchedEndValues(oldView, true);
                        // A view that appears in neither list falls back to a direct lookup in the
                        // end map.
                        if (startValues1 == null && endValues1 == null) {
                            endValues1 = transition.endValuesMaps.viewMap.get(oldView);
                        }
                        Transition2 oldTransition = oldInfo.transition;
                        // An older animator is stopped only when the view has new values and its
                        // own transition reports that the values it animated differ from the new
                        // end values.
                        boolean cancel = (startValues1 != null || endValues1 != null) &&
                                oldTransition.isTransitionRequired(oldValues, endValues1);
                        if (cancel) {
                            oldTransition.getRootTransition();
                            // An animator that is already running or started is cancelled; one
                            // that is not started is only dropped from the map.
                            if (anim.isRunning() || anim.isStarted()) {
                                anim.cancel();
                            } else {
                                runningAnimators.remove(anim);
                            }
                        }
                    }
                }
            }
            // Receives both the full value maps and the paired lists built above.
            transition.playTransition(sceneRoot, transition.startValuesMaps, transition.endValuesMaps,
                    transition.startMatches, transition.endMatches);
            transition.end();
        }

        /**
         * Attaching needs no action; the starter waits for the pre-draw.
         */
        @Override
        public final void onViewAttachedToWindow(View v) {
        }

        /**
         * Detaching before the next draw abandons the queued transition: both registrations are
         * removed, the root leaves the pending set, the transitions paused for it are resumed and
         * the clone is cancelled.
         */
        @Override
        public final void onViewDetachedFromWindow(View v) {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            TransitionManager.sPendingScenes.remove(sceneRoot);
            ArrayList<Transition2> runningTransitions = TransitionManager.getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition2 transition : runningTransitions) {
                    transition.resume(sceneRoot);
                }
            }
            transition.cancel(true);
        }
    }

    static {
        // init runs before the field is published, so every clone taken from the default starts
        // from an initialised object.
        ItemListView transition = new ItemListView();
        transition.init();
        sDefaultTransition = transition;
    }
}
