/*
 * Static helpers for animation state, searches over sorted arrays, analytics events, payment JSON,
 * descriptor visibility and text editing. Instances of the class also implement several small
 * callback interfaces. The kind field is read only by get, which picks one of three flag
 * suppliers. The other interface methods act the same on every instance. Both analytics helpers
 * build a one-entry property map and pass the event to a task launched on the analytics scope.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.core.CorruptionException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MiscHelpers implements ViewTransitionFactory, ValueSupplier, CorruptionHandler, DescriptorErrorReporter, InstanceProvider, ValueTransform {
    /**
     * Each of the four arrays lists framework attribute ids for one vector drawable element: the
     * root, then group, path and clip-path.
     */
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    /**
     * Shared instances. Only get reads kind, and 2, 4, 5 and 7 match neither 22 nor 23, so all
     * four take get's default branch.
     */
    public static final MiscHelpers KIND_TWO = new MiscHelpers(2);
    /**
     * Shared zero-length arrays, so callers do not need to allocate a new empty array each time.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final MiscHelpers KIND_FOUR = new MiscHelpers(4);
    public static final MiscHelpers KIND_FIVE = new MiscHelpers(5);
    public static final MiscHelpers KIND_SEVEN = new MiscHelpers(7);
    public static final StackTraceElement[] EMPTY_STACK_TRACES = new StackTraceElement[0];
    public final int kind;

    public MiscHelpers(int i) {
        this.kind = i;
    }

    public static AnimState createAnimatable(float f, float f2, int i) {
        // Mask bit 2 discards the velocity passed in. For example, createAnimatable(1f, 5f, 2)
        // starts at value 1 with velocity 0, while mask 0 keeps velocity 5. Both timestamps start
        // at Long.MIN_VALUE and the state starts not running.
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        return new AnimState<>(FloatConverters.FLOAT_TO_VECTOR, Float.valueOf(f), new FloatVector(f2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Needs the array sorted ascending over its first size slots. With duplicates it returns
     * whichever match it reaches first, which is not always the lowest index.
     */
    public static final int binarySearchInts(int size, int value, int[] array) {
        NullChecks.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        // Not found: encodes the insertion point
        return ~low;
    }

    /**
     * Same search over longs, but the array comes first in the argument list, unlike
     * binarySearchInts.
     */
    public static final int binarySearchLongs(long[] array, int size, long value) {
        NullChecks.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        // Not found: encodes the insertion point
        return ~low;
    }

    public static int clampInt(int i, int i2, int i3) {
        // Assumes i2 <= i3. For example, clampInt(15, 0, 10) gives 10, clampInt(-3, 0, 10) gives 0
        // and clampInt(4, 0, 10) gives 4.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static void trackSuggestCloseEvent(SuggestType suggestType) {
        NullChecks.checkNotNullParameter(suggestType, "type");
        // Builds the one-entry property map {type: suggestType} from a mapped sequence; the map is
        // then copied into the event.
        MappedSequence mappedSequence = SequenceUtils.mapValues(Sequencer.wrap(ListUtil.mapOf(new ValuePair[]{new ValuePair<>("type", suggestType)})));
        LinkedHashMap map = new LinkedHashMap<>();
        // Each source element goes through the sequence's transformer, and the pair it returns
        // becomes a map entry; for a repeated key the last value wins.
        for (Iterator iterator = mappedSequence.source.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            ValuePair pair = (ValuePair) mappedSequence.transformer.invoke(element);
            map.put(pair.first, pair.second);
        }
        Map copyOf = MapUtils.copyOf(map);
        List targets = CollectionFactory.listOf(EventSource.SNOWPLOW);
        ActionEvent event = new ActionEvent("Ride - Confirmation - Another Passenger - Suggest - Close", copyOf, targets);
        // The event is not sent here; it is passed to a task launched on the analytics scope.
        Coroutines.launch(Analytics.scope, null, null, new TrackEventTask(event, null), 3);
    }

    // Orders by the low-word flag first (set before unset), then by the float in the high word
    public static final int comparePacked(long first, long second) {
        // Example: if first has a nonzero low word and second has a zero one, the result is -1
        // whatever the floats. With equal flags, 1.5f against 2.0f gives signum(-0.5) = -1. A NaN
        // difference casts to 0.
        boolean firstFlagged = (int) (first & 0xffffffffL) != 0;
        boolean secondFlagged = (int) (second & 0xffffffffL) != 0;
        if (firstFlagged != secondFlagged) {
            return firstFlagged ? -1 : 1;
        }
        return (int) Math.signum(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32)));
    }

    public static AnimState copyAnimatable(AnimState animState, float f, float f2, int i) {
        // Mask bit 1 keeps the current value and bit 2 the current velocity, ignoring f and f2;
        // the converter, both timestamps and the running flag are always carried over.
        if ((i & 1) != 0) {
            f = ((Number) animState.valueState.getValue()).floatValue();
        }
        if ((i & 2) != 0) {
            f2 = ((FloatVector) animState.velocityVector).value;
        }
        return new AnimState<>(animState.typeConverter, Float.valueOf(f), new FloatVector(f2), animState.lastFrameTimeNanos, animState.finishedTimeNanos, animState.isRunning);
    }

    public static final ComponentBundle createBundle(Owner owner) {
        HandlerPair handlers = new HandlerPair(new PrimaryHandler(9), new SecondaryHandler(9));
        Settings settings = new Settings(0);
        // Each call builds new handlers and settings, so two bundles never share them.
        return new ComponentBundle(handlers, settings, owner, 1);
    }

    public static final String extractPaymentToken(PaymentResult paymentResult) {
        NullChecks.checkNotNullParameter(paymentResult, "<this>");
        JsonCodec codec = SerializerHolder.INSTANCE;
        String json = paymentResult.json;
        NullChecks.checkNotNullExpressionValue(json, "toJson(...)");
        codec.getClass();
        // Reads paymentMethodData, then tokenizationData, then token from the result JSON; if a
        // key is missing at any level, the method returns an empty string.
        JsonNode paymentMethodData = (JsonNode) JsonNodes.asObject((JsonNode) codec.decodeFromString(JsonElementSerializer.INSTANCE, json)).get("paymentMethodData");
        if (paymentMethodData != null) {
            JsonNode tokenizationData = (JsonNode) JsonNodes.asObject(paymentMethodData).get("tokenizationData");
            if (tokenizationData != null) {
                JsonNode tokenNode = (JsonNode) JsonNodes.asObject(tokenizationData).get("token");
                if (tokenNode != null) {
                    // A JSON null token gives null content here, and that case also returns the
                    // empty string.
                    String token = JsonNodes.asPrimitive(tokenNode).contentOrNull();
                    if (token != null) {
                        return token;
                    }
                }
            }
        }
        return "";
    }

    public static boolean isInheritedCallableVisible(CallableMember callableMemberDescriptor) {
        NullChecks.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        // A name outside simpleNames returns false at once, and this check applies at every level
        // of the recursion.
        if (!SpecialNameMappings.simpleNames.contains(callableMemberDescriptor.getName())) {
            return false;
        }
        // A direct match needs the fully qualified name in fqNames and no value parameters.
        // Otherwise only a builtin member can still qualify, through one of the members it
        // overrides.
        if (!CollectionUtils.contains((Iterable) SpecialNameMappings.fqNames, TypeMapper.getFqName(callableMemberDescriptor)) || !callableMemberDescriptor.getValueParameters().isEmpty()) {
            if (!BuiltinChecks.isBuiltinDescriptor(callableMemberDescriptor)) {
                return false;
            }
            Collection overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors();
            NullChecks.checkNotNullExpressionValue(overriddenDescriptors, "getOverriddenDescriptors(...)");
            // A builtin that overrides nothing ends the recursion with false.
            if (overriddenDescriptors.isEmpty()) {
                return false;
            }
            // True as soon as any overridden member qualifies
            for (Object element : overriddenDescriptors) {
                CallableMember overridden = (CallableMember) element;
                NullChecks.checkNotNull(overridden);
                if (isInheritedCallableVisible(overridden)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final androidx.compose.ui.Modifier composedModifier(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.lPt7.C(modifier, InspectorInfos.NONE, new ModifierFactoryLambda(3));
    }

    public static void trackSuggestOpenEvent(int i) {
        ValuePair[] pairs = new ValuePair[1];
        Integer type = i;
        pairs[0] = new ValuePair<>("type", type);
        // Same flow as trackSuggestCloseEvent, but the type property is the boxed int and the
        // event name ends in Open.
        MappedSequence mappedSequence = SequenceUtils.mapValues(Sequencer.wrap(ListUtil.mapOf(pairs)));
        LinkedHashMap map = new LinkedHashMap<>();
        for (Iterator iterator = mappedSequence.source.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            ValuePair pair = (ValuePair) mappedSequence.transformer.invoke(element);
            map.put(pair.first, pair.second);
        }
        Map copyOf = MapUtils.copyOf(map);
        List targets = CollectionFactory.listOf(EventSource.SNOWPLOW);
        ActionEvent event = new ActionEvent("Ride - Confirmation - Another Passenger - Suggest - Open", copyOf, targets);
        Coroutines.launch(Analytics.scope, null, null, new TrackEventTask(event, null), 3);
    }

    public static final boolean isDigitsProcessor(ValuePair pair) {
        if (NullChecks.areEqual(pair.first, "processor")) {
            // If the key matches but the value is not text, this cast throws ClassCastException.
            CharSequence sequence = (CharSequence) pair.second;
            // An empty value skips the loop and returns true. Example: processor with 123 gives
            // true, processor with 12a gives false, and any other key gives false.
            for (int i = 0; i < sequence.length(); i++) {
                if (!Character.isDigit(sequence.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final androidx.compose.ui.Modifier transformedModifier(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.lPt7.C(modifier, InspectorInfos.NONE, new ModifierTransformLambda(3));
    }

    public static final String stringResource(Composer composer, int i) {
        composer.p(AndroidCompositionLocals_androidKt.C);
        return ((Context) composer.p(AndroidCompositionLocals_androidKt.Code)).getResources().getString(i);
    }

    public static final ExtractedText toExtractedText(EditorValue editorValue) {
        ExtractedText text = new ExtractedText();
        String s = editorValue.annotatedText.text;
        text.text = s;
        text.startOffset = 0;
        // Reports the whole text: a partialStartOffset of -1 tells the input method that text
        // holds the full content, not a changed span.
        text.partialEndOffset = s.length();
        text.partialStartOffset = -1;
        long selection = editorValue.selection;
        text.selectionStart = TextRanges.start(selection);
        text.selectionEnd = TextRanges.end(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, and it is set only when the text holds
        // no newline.
        text.flags = !StringExtensions.containsChar(editorValue.annotatedText.text, '\n') ? 1 : 0;
        return text;
    }

    public void beginTraceSection(String label) {
        NullChecks.checkNotNullParameter(label, "label");
        // The sanitized label is the one that shows in the trace; each begin must be matched by
        // Trace.endSection on the same thread.
        Trace.beginSection(TraceNames.sanitize(label));
    }

    @Override
    public Object get() {
        // Kind 22 reads feature flags and 23 reads service flags. Every other kind, including the
        // shared instances' 2, 4, 5 and 7, reads the limit value cast to int.
        switch (this.kind) {
            case 22:
                return ((FeatureFlags) FeatureFlagsSource.SUPPLIER.get()).currentValue();
            case 23:
                return ((ServiceFlags) ServiceFlagsSource.SUPPLIER.get()).currentValue();
            default:
                return (int) ((LimitFlags) LimitFlagsSource.SUPPLIER.get()).currentValue();
        }
    }

    @Override
    public Object handleCorruption(CorruptionException ex) throws CorruptionException {
        // Rethrowing makes a corruption fail the read instead of replacing the stored data.
        throw ex;
    }

    @Override
    public void reportIncompleteHierarchy(ClassInfo classDescriptor, ArrayList unresolvedSuperClasses) {
        NullChecks.checkNotNullParameter(classDescriptor, "descriptor");
        // Always throws; the message gives the class name and the unresolved superclasses.
        throw new IllegalStateException("Incomplete hierarchy for class " + classDescriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    @Override
    public void reportVisibilityError(CallableMember memberDescriptor) {
        NullChecks.checkNotNullParameter(memberDescriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + memberDescriptor);
    }

    @Override
    public Object transform(Object obj) {
        PreviewParceler previewParcel = (PreviewParceler) obj;
        List points = GeometryUtils.toPoints(previewParcel.primary);
        String title = previewParcel.title;
        // A null or empty title becomes an empty string and a null or empty label becomes und, so
        // the content never gets null text.
        String str = StringChecks.isNullOrEmpty(title) ? "" : title;
        // The bounds are computed from the same point list that goes into the content.
        Rect bounds = GeometryUtils.boundingRect(points);
        String label = previewParcel.label;
        String locale = StringChecks.isNullOrEmpty(label) ? "und" : label;
        float mapZoom = previewParcel.primary.mapZoom;
        LocationList locations = LocationLists.EMPTY;
        PluginConfig plugins = PluginConfig.DEFAULT;
        return new RoutePreview.Content(str, bounds, points, locale);
    }

    @Override
    public TransitionSpec createAnimator(View first, View second) {
        return new SlideTransition(first, second);
    }

    @Override
    public Object construct() {
        // Returns a new empty TreeMap on each call, so callers never share one.
        return new TreeMap<>();
    }

    public void dispatchAction(Action action, Reducer reducer) {
        NullChecks.checkNotNullParameter(action, "action");
        NullChecks.checkNotNullParameter(reducer, "reducer");
    }
}
