/*
 * Runs one of six actions chosen by kind on an untyped payload, so the payload must have the type
 * its kind expects or the cast throws ClassCastException. Kind 0 compares the current semantics
 * nodes of a Compose view with the snapshot taken on the previous run, reports changed text to a
 * content capture session, then replaces the snapshot. Kinds 1 to 4 fail a completion, cancel a
 * pending result, run a deferred task or push Sentry option values to observers, and any other
 * kind invokes a no-argument function.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the branch in run(); 0 to 4 have their own cases, and every other value, negatives
     * included, goes to the default.
     */
    public final int kind;
    public final Object payload;

    public DispatchRunnable7(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ContentCaptureHelper helper = (ContentCaptureHelper) this.payload;
                    // When the helper is disabled nothing runs, so neither the snapshot nor
                    // changesPending is touched.
                    if (helper.isEnabled()) {
                        androidx.compose.ui.platform.AndroidComposeView view = helper.view;
                        view.q(true);
                        // Additions are checked before removals, both against previousRoot, which
                        // is only replaced at the end of this case.
                        helper.checkAdditions(view.getSemanticsOwner().C(), helper.previousRoot);
                        helper.checkRemovals(view.getSemanticsOwner().C(), helper.previousRoot);
                        IntNodeMap currentNodes = helper.getCurrentNodes();
                        int[] keys = currentNodes.keys;
                        long[] metadata = currentNodes.metadata;
                        // The map keeps one control byte per slot, eight to a long; the final long
                        // is never read as a group, and fewer than two longs means no groups at
                        // all.
                        int lastGroup = metadata.length - 2;
                        MutableIntMap<FilteredList> previousNodes = helper.previousNodes;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                // The test below counts a byte as unused when its top bit is set
                                // and its lowest bit is clear, as in 0x80; a group is skipped only
                                // when all eight bytes are like that.
                                long slots = metadata[group];
                                // Only groups with at least one occupied slot are visited.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group but the last scans 8 slots; for the last, group
                                    // - lastGroup is 0 and ~0 >>> 31 is 1, so it scans 7. With
                                    // lastGroup 2, groups 0 and 1 scan 8, group 2 scans 7, and the
                                    // break then ends the walk.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128, with its top bit clear, marks
                                        // a filled slot; its key sits at index group * 8 + slot,
                                        // so group 1, slot 3 is index 11.
                                        if ((slots & 0xffL) < 128L) {
                                            int nodeKey = keys[(group << 3) + slot];
                                            FilteredList previous = previousNodes.get(nodeKey);
                                            SemanticsNodeWrapper wrapper = (SemanticsNodeWrapper) currentNodes.get(nodeKey);
                                            SemanticsNode node;
                                            if (wrapper != null) {
                                                node = wrapper.node;
                                            } else {
                                                node = null;
                                            }
                                            // A filled key without a node reaches
                                            // throwInvalidState, and the throw null after it means
                                            // this path never goes on to report text.
                                            if (node == null) {
                                                ObjectPool.throwInvalidState("no value for specified key");
                                                throw null;
                                            }
                                            SemanticsConfig config = node.config;
                                            int nodeId = node.id;
                                            // A node with no earlier snapshot is new, so its text
                                            // is reported without any comparison.
                                            if (previous == null) {
                                                for (Map.Entry entry : config) {
                                                    Object key = entry.getKey();
                                                    SemanticsKey<List<ColorScheme>> textKey = StateRecordKey.TEXT;
                                                    if (Intrinsics.areEqual(key, textKey)) {
                                                        List list = ConfigLookup.getOrNull(config, textKey);
                                                        // Only the first item of the TEXT list is sent, and
                                                        // String.valueOf turns a missing list or item into
                                                        // the string "null".
                                                        String text = String.valueOf(list != null ? (ColorScheme) CollectionUtils2.firstOrNull(list) : null);
                                                        ContentCaptureWrapper capture = helper.contentCapture;
                                                        // With no content capture wrapper the text is not
                                                        // reported, but the loop over entries still runs.
                                                        if (capture != null) {
                                                            ContentCaptureSession session = capture.session;
                                                            // The id joins the host view's autofill id with the
                                                            // node id; a null id stops the run through
                                                            // throwInvalidState and throw null.
                                                            AutofillId id = ContentCaptureWrapper.SessionApi.newAutofillId(session, ViewAutofill.getAutofillId(capture.view), nodeId);
                                                            if (id == null) {
                                                                ObjectPool.throwInvalidState("Invalid content capture ID");
                                                                throw null;
                                                            }
                                                            ContentCaptureWrapper.SessionApi.notifyViewTextChanged(session, id, text);
                                                        }
                                                    }
                                                }
                                            } else {
                                                for (Map.Entry entry : config) {
                                                    SemanticsKey key = (SemanticsKey) entry.getKey();
                                                    SemanticsKey<List<ColorScheme>> textKey = StateRecordKey.TEXT;
                                                    if (Intrinsics.areEqual(key, textKey)) {
                                                        // The old text comes from the snapshot's source
                                                        // config and the new text from the live config, so a
                                                        // report goes out only on change: "a" to "b" sends
                                                        // "b", and "a" to no text sends "null".
                                                        List list = ConfigLookup.getOrNull(previous.source, textKey);
                                                        ColorScheme previousText = list != null ? (ColorScheme) CollectionUtils2.firstOrNull(list) : null;
                                                        List list1 = ConfigLookup.getOrNull(config, textKey);
                                                        ColorScheme currentText;
                                                        if (list1 != null) {
                                                            currentText = (ColorScheme) CollectionUtils2.firstOrNull(list1);
                                                        } else {
                                                            currentText = null;
                                                        }
                                                        if (!Intrinsics.areEqual(previousText, currentText)) {
                                                            String text = String.valueOf(currentText);
                                                            ContentCaptureWrapper capture = helper.contentCapture;
                                                            if (capture != null) {
                                                                ContentCaptureSession session = capture.session;
                                                                AutofillId id = ContentCaptureWrapper.SessionApi.newAutofillId(session, ViewAutofill.getAutofillId(capture.view), nodeId);
                                                                if (id == null) {
                                                                    ObjectPool.throwInvalidState("Invalid content capture ID");
                                                                    throw null;
                                                                }
                                                                ContentCaptureWrapper.SessionApi.notifyViewTextChanged(session, id, text);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Shifting moves the next slot's control byte into the low
                                        // eight bits for the check above.
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // After diffing, the snapshot is rebuilt from the current nodes so the
                        // next run compares against this state; clearing first drops nodes that
                        // have since gone.
                        previousNodes.clear();
                        IntNodeMap nodes = helper.getCurrentNodes();
                        int[] nodeKeys = nodes.keys;
                        Object[] values = nodes.values;
                        long[] nodeMetadata = nodes.metadata;
                        int lastNodeGroup = nodeMetadata.length - 2;
                        if (lastNodeGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = nodeMetadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastNodeGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            int index = (group << 3) + slot;
                                            int nodeKey = nodeKeys[index];
                                            SemanticsNodeWrapper wrapper = (SemanticsNodeWrapper) values[index];
                                            // Each snapshot entry pairs the node with the current
                                            // node map, found by the same filled-slot walk as
                                            // above.
                                            previousNodes.put(nodeKey, new FilteredList(wrapper.node, helper.getCurrentNodes()));
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastNodeGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        helper.previousRoot = new FilteredList(view.getSemanticsOwner().C(), helper.getCurrentNodes());
                        // changesPending is cleared only here, after the snapshot and root are
                        // replaced.
                        helper.changesPending = false;
                    }
                    return;
                }
            case 1:
                {
                    // The completion is failed with this fixed message rather than given a value.
                    Exception exception = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                    ((Callback3.Completion) this.payload).setException(exception);
                    return;
                }
            case 2:
                {
                    ((Callback3.PendingResult) this.payload).cancel(true);
                    return;
                }
            case 3:
                DeferredTask.execute((DeferredTask) this.payload);
                return;
            case 4:
                {
                    io.sentry.SentryOptions options = (io.sentry.SentryOptions) this.payload;
                    // Every registered observer receives the same six values read from the
                    // options: release, ProGuard UUID, SDK version, dist, environment and tags.
                    for (OptionsObserver observer : options.getOptionsObservers()) {
                        observer.setRelease(options.getRelease());
                        observer.setProguardUuid(options.getProguardUuid());
                        observer.setSdkVersion(options.getSdkVersion());
                        observer.setDist(options.getDist());
                        observer.setEnvironment(options.getEnvironment());
                        observer.setTags(options.getTags());
                    }
                    return;
                }
            default:
                {
                    ((NoArgFunction) this.payload).invoke();
                    return;
                }
        }
    }
}
