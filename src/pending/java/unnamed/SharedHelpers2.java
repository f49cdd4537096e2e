/*
 * Static helpers for list index checks, coroutine creation and interception, recursive file
 * deletion, lenient formatting, analytics events, script array filter and reduce, and unknown
 * fields on lite messages. Instances are selected by an int kind. They serve as a serializer whose
 * methods do nothing, an equality policy that reports every pair unequal, and a converter that
 * starts a tracking thread. Only kind 1 has its own toString name.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SharedHelpers2 implements EnvelopeSerializer, MutationPolicy, Converter3 {
    public static final SubjectPayloadBuilder LOCAL_ROOT_SPAN_KEY = new SubjectPayloadBuilder(0, "opentelemetry-traces-local-root-span");
    /**
     * Kind 1 is the only kind that toString names.
     */
    public static final SharedHelpers2 NEVER_EQUAL = new SharedHelpers2(1);
    public static final SharedHelpers2 ALTERNATE_POLICY = new SharedHelpers2(2);
    public static final StatusCode DEFAULT_ERROR = new StatusCode(1008);
    /**
     * Picks the role of an instance; in the code shown, only toString reads it.
     */
    public final int kind;

    public SharedHelpers2(int i) {
        this.kind = i;
    }

    /**
     * Each bit of the mask resets one argument. Bit 2 replaces the weight with VC0.c and bit 4
     * replaces i2 with 0. For example, mask 6 resets both and mask 0 keeps both caller values.
     * Each result gets a new empty list.
     */
    public static a92 createWithDefaults(int i, VC0 fontWeight, int i2, int i3) {
        if ((i3 & 2) != 0) {
            fontWeight = VC0.c;
        }
        if ((i3 & 4) != 0) {
            i2 = 0;
        }
        return new a92(i, fontWeight, i2, new UniqueItemList(), 0);
    }

    /**
     * Accepts only 0 through size minus one; for example, with 3 elements, index 3 throws.
     */
    public static final void checkElementIndex(int i, List list) {
        if (i < 0 || i >= list.size()) {
            throw new IndexOutOfBoundsException(MessageHelpers.buildMessage("Index ", " is out of bounds. The list has ", " elements.", i, list.size()));
        }
    }

    /**
     * Checks order first, then a negative start, then the end against the size. So from 5 to 2
     * reports order even if it is also out of range. An end equal to the size passes, as an
     * exclusive bound.
     */
    public static final void checkFromToIndex(int i, int i2, List list) {
        if (i > i2) {
            throw new IllegalArgumentException(MessageHelpers.buildMessage("Indices are out of order. fromIndex (", ") is greater than toIndex (", ").", i, i2));
        } else if (i < 0) {
            throw new IndexOutOfBoundsException(StringFormats.wrap(i, "fromIndex (", ") is less than 0."));
        } else if (i2 <= list.size()) {
        } else {
            throw new IndexOutOfBoundsException("toIndex (" + i2 + ") is more than than the list size (" + list.size() + ")");
        }
    }

    /**
     * Both arguments must be non-null. The test is exact class identity, so a subclass instance
     * does not match its parent.
     */
    public static final boolean sameClass(Object obj, Object obj2) {
        return obj.getClass() == obj2.getClass();
    }

    /**
     * Uses the function's own create method when it is a CoroutineMarker2. Otherwise it wraps the
     * function, with a context-free wrapper when the completion's context is the empty one and a
     * context-carrying wrapper in every other case.
     */
    public static Continuation2 createCoroutine(Continuation2 continuation2, Continuation2 continuation22, TwoArgFunction twoArgFunction) {
        H01.F(twoArgFunction, "<this>");
        if (twoArgFunction instanceof CoroutineMarker2) {
            return ((CoroutineMarker2) twoArgFunction).create(continuation2, continuation22);
        }
        jZ context = continuation22.getContext();
        if (context == EmptyContext2.INSTANCE) {
            return new EmptyContextLambdaContinuation(continuation22, continuation2, twoArgFunction);
        }
        return new ContextLambdaContinuation(continuation22, context, twoArgFunction, continuation2);
    }

    /**
     * Deletes everything under the path, going depth-first: a directory's children go before the
     * directory itself. The path itself is not deleted. A path that cannot be listed because it is
     * missing returns quietly.
     */
    public static final void deleteRecursively(FileStore fileStore, Path3 path3) {
        try {
            List children;
            try {
                children = fileStore.list(path3);
            } catch (FileNotFoundException unused) {
                return;
            }
            // Only the first failure is kept. It is thrown after every child has been tried, so
            // one bad entry does not stop the others from being removed.
            IOException iOException = null;
            Iterator it = children.iterator();
            while (it.hasNext()) {
                try {
                    Path3 path32 = (Path3) it.next();
                    if (fileStore.metadata(path32).isDirectory) {
                        deleteRecursively(fileStore, path32);
                    }
                    fileStore.delete(path32);
                } catch (IOException e) {
                    if (iOException == null) {
                        iOException = e;
                    }
                }
            }
            if (iOException != null) {
                throw iOException;
            }
        } catch (Throwable th) {
            // Goes through the generic rethrow so that the checked IOException escapes without a
            // throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Returns the intercepted form when the input supports it and one exists. Non-interceptable
     * inputs and null results both fall back to the input itself.
     */
    public static Continuation2 interceptContinuation(Continuation2 continuation2) {
        InterceptableContinuation interceptableContinuation;
        H01.F(continuation2, "<this>");
        if (continuation2 instanceof InterceptableContinuation) {
            interceptableContinuation = (InterceptableContinuation) continuation2;
        } else {
            interceptableContinuation = null;
        }
        if (interceptableContinuation == null) {
            return continuation2;
        }
        Continuation2 intercepted = interceptableContinuation.intercepted();
        if (intercepted != null) {
            return intercepted;
        }
        return continuation2;
    }

    /**
     * First turns every argument into a string in place. A null becomes "null". A toString that
     * throws is replaced by the class name, an @ and the identity hash in hex, wrapped in angle
     * brackets with the exception's class name, and a warning is logged. It then fills the
     * template from these strings.
     */
    public static String lenientFormat(String str, Object... objArr) {
        String className;
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                className = "null";
            } else {
                try {
                    className = obj.toString();
                } catch (Exception e) {
                    className = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    int length = className.length() + 1;
                    className = new StringBuilder(length + String.valueOf(hexString).length()).append(className).append('@').append(hexString).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(className);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    String name = e.getClass().getName();
                    className = new StringBuilder((className.length() + 9) + name.length()).append("<").append(className).append(" threw ").append(name).append(">").toString();
                }
            }
            // Writes the string back into the array, so the caller's varargs array is changed as
            // well.
            objArr[i] = className;
        }
        // The initial capacity assumes about 16 characters per argument plus the template; the
        // builder grows if more is needed.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3;
        for (i3 = 0; i3 < objArr.length; i3++) {
            int indexOf = str.indexOf("", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i2, indexOf);
            sb.append(objArr[i3]);
            i2 = indexOf + 2;
        }
        sb.append(str, i2, str.length());
        // Arguments left over when the template runs out are appended at the end; for example,
        // leftovers a and b give " [a, b]".
        if (i3 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i3]);
            for (i3++; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Wraps the given int in a new ParcelableRideId.
     */
    public static final ParcelableRideId create2(int i) {
        int i2 = RideIdConfig.value;
        return new ParcelableRideId(i);
    }

    /**
     * Builds the event properties from name, reason, state and source pairs. Each pair goes
     * through the mapper's transform and then into a read-only map. Logging is launched on the
     * analytics scope, and this method returns without waiting for it.
     */
    public static void logRatingSwitchEvent(String str, RatingReasonModel.Reason reason, boolean z, TabType tabType) {
        H01.F(str, "");
        H01.F(tabType, "source");
        MappedSequence sequence = EventPropertyMapper.map(Sequencer.from(ListUtil.asList(new Pair2[]{new Pair2("", str), new Pair2("reason", reason), new Pair2("state", Boolean.valueOf(z)), new Pair2("source", tabType)})));
        // A linked map keeps pair order; if two transformed pairs share a key, the later value
        // wins.
        LinkedHashMap map = new LinkedHashMap();
        for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
            Pair2 pair = (Pair2) sequence.transformer.invoke(iterator.next());
            map.put(pair.first, pair.second);
        }
        ActionEvent event = new ActionEvent("Ride - Rating - Reason - Switch", MapUtils.toReadOnlyMap(map), LocaleLists.listOf(EventSource.SNOWPLOW));
        CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(event, null), 3);
    }

    /**
     * Works like the switch event with only the name and source pairs, under the view event name.
     */
    public static void logRatingViewEvent(String str, TabType tabType) {
        H01.F(str, "");
        H01.F(tabType, "source");
        MappedSequence sequence = EventPropertyMapper.map(Sequencer.from(ListUtil.asList(new Pair2[]{new Pair2("", str), new Pair2("source", tabType)})));
        LinkedHashMap map = new LinkedHashMap();
        for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
            Pair2 pair = (Pair2) sequence.transformer.invoke(iterator.next());
            map.put(pair.first, pair.second);
        }
        ActionEvent event = new ActionEvent("Ride - Rating - View", MapUtils.toReadOnlyMap(map), LocaleLists.listOf(EventSource.SNOWPLOW));
        CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(event, null), 3);
    }

    /**
     * Wraps the completion, with the context-free wrapper only for the empty context, and checks
     * that the function takes two arguments. It then calls the function directly and returns
     * whatever the function returns.
     */
    public static Object startCoroutine(TwoArgFunction twoArgFunction, Object obj, Continuation2 continuation2) {
        CoroutineMarker2 suspendContinuation;
        H01.F(twoArgFunction, "<this>");
        jZ context = continuation2.getContext();
        if (context == EmptyContext2.INSTANCE) {
            suspendContinuation = new SuspendContinuation(continuation2);
        } else {
            suspendContinuation = new SuspendResultCheck(continuation2, context);
        }
        Errors.checkArity(2, twoArgFunction);
        return twoArgFunction.invoke(obj, suspendContinuation);
    }

    /**
     * Returns the serialized size of the given unknown-field store.
     */
    public static int readValue(UnknownFieldStore fields) {
        return fields.serializedSize();
    }

    /**
     * Calls the callback on every present index, passing element, index and array; holes are
     * skipped. A boolean result equal to bool stops the scan and returns what was collected so
     * far. Otherwise the callback result, not the element, is stored at the same index when bool2
     * is null or matches.
     */
    public static ArrayValue filterArray(ArrayValue array, Environment2 environment, CustomFunction customFunction, Boolean bool, Boolean bool2) {
        ArrayValue result = new ArrayValue();
        Iterator indices = array.indices();
        while (indices.hasNext()) {
            int intValue = ((Integer) indices.next()).intValue();
            if (array.has(intValue)) {
                ExpressionValue value = customFunction.call(environment, Arrays.asList(new ExpressionValue[]{array.get(intValue), new NumberValue((double) intValue), array}));
                if (value.asBoolean().equals(bool)) {
                    return result;
                }
                if (bool2 == null || value.asBoolean().equals(bool2)) {
                    result.set(intValue, value);
                }
            }
        }
        return result;
    }

    /**
     * Takes one or two arguments: a callback that must evaluate to a ScriptObject, and an optional
     * initial value. z true walks up from index 0; false walks down from the last index. Without
     * an initial value, the first visited element seeds the accumulator and the walk starts one
     * step on. For example, length 3 with z false seeds from index 2, then calls for 1 and 0.
     */
    public static ExpressionValue reduceArray(ArrayValue array, Environment2 environment, ArrayList arrayList, boolean z) {
        int i;
        FunctionUtils.checkMinArgs("reduce", 1, arrayList);
        FunctionUtils.checkMaxArgs(2, "reduce", arrayList);
        ExpressionValue expressionValue = ((Evaluator) environment.evaluator).evaluate(environment, (ExpressionValue) arrayList.get(0));
        if (expressionValue instanceof ScriptObject) {
            ExpressionValue expressionValue2 = null;
            // An initial value that evaluates to an error is rejected. With no initial value, an
            // empty array throws, because there would be nothing to seed from.
            if (arrayList.size() == 2) {
                expressionValue2 = ((Evaluator) environment.evaluator).evaluate(environment, (ExpressionValue) arrayList.get(1));
                if (expressionValue2 instanceof ErrorValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            ScriptObject scriptObject = (ScriptObject) expressionValue;
            int length = array.length();
            int i2 = 1;
            if (z) {
                i = 0;
            } else {
                i = length - 1;
            }
            int end = z ? length - 1 : 0;
            if (!z) {
                i2 = -1;
            }
            if (expressionValue2 == null) {
                expressionValue2 = array.get(i);
                i += i2;
            }
            // (end - i) times the step stays non-negative until i passes end in the walking
            // direction. For example, z true with end 2 and i 3 gives -1 and stops.
            while ((end - i) * i2 >= 0) {
                // Holes leave the accumulator unchanged. A callback that returns an error aborts
                // the whole reduce.
                if (array.has(i)) {
                    expressionValue2 = scriptObject.call(environment, Arrays.asList(new ExpressionValue[]{expressionValue2, array.get(i), new NumberValue((double) i), array}));
                    if (expressionValue2 instanceof ErrorValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
                i += i2;
            }
            return expressionValue2;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    /**
     * Removes from the filtered set every element of the argument and returns whether anything was
     * removed. A counted collection is first reduced to its distinct elements.
     */
    public static boolean removeAllCollection(FilteredSet filteredSet, Collection collection) {
        // Throws NullPointerException early for a null argument.
        collection.getClass();
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).elementSet();
        }
        // When the argument is a Set larger than the target, it walks the smaller target and asks
        // the set about each element. Otherwise it removes the argument's elements one at a time.
        if ((collection instanceof Set) && collection.size() > filteredSet.size()) {
            Iterator it = filteredSet.iterator();
            collection.getClass();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        boolean z2 = false;
        for (Object obj : collection) {
            z2 |= filteredSet.remove(obj);
        }
        return z2;
    }

    public static UnknownFieldStore getUnknownFieldSet(MessageLike message) {
        return ((LiteMessage) message).unknownFields;
    }

    /**
     * Turns off the mutable flag on the message's unknown-field store; a store that is already off
     * is left as it is.
     */
    public static void clearFlag(Object obj) {
        UnknownFieldStore fields = ((LiteMessage) obj).unknownFields;
        if (fields.mutable) {
            fields.mutable = false;
        }
    }

    @Override
    public Object convert(ScopeBinder scopeBinder) {
        ReferenceTracker tracker = new ReferenceTracker();
        NoOpRunnable cleanupAction = new NoOpRunnable();
        ReferenceQueue referenceQueue = tracker.queue;
        Set set = tracker.references;
        set.add(new CleanupPhantomReference(tracker, referenceQueue, set, cleanupAction));
        Thread thread = new Thread(new HeadInsetsListener(referenceQueue, 1, set), "");
        // As a daemon, this thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        return tracker;
    }

    @Override
    public void write(EnvelopeData envelopeData, OutputStream outputStream) throws Exception {
    }

    @Override
    public Object read(Reader reader, Class cls) {
        return null;
    }

    @Override
    public Object readWith(BufferedReader bufferedReader, Class cls, io.sentry.cON.cON_2 deserializer) {
        return null;
    }

    @Override
    public boolean isEqualTo(Object obj, Object obj2) {
        return false;
    }

    @Override
    public EnvelopeData parse(BufferedInputStream bufferedInputStream) {
        return null;
    }

    @Override
    public void writeTo(Object obj, BufferedWriter bufferedWriter) throws IOException {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(th) so that the
        // compiler sees the branch end.
        throw (T) th;
    }

    @Override
    public String toString() {
        // Only kind 1 has a name; every other kind uses the default Object string.
        switch (this.kind) {
            case 1:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }
}
