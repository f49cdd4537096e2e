/*
 * Mixes a mode-switched value source with unrelated static helpers. An instance's mode picks which
 * flag supplier getValue reads and whether toString reports SharingStarted.Eagerly, while
 * createFlow always yields a flow holding ShareCommand.START. The static methods turn a captured
 * YUV or JPEG postview image into a rotated Bitmap and compute clamped window bounds and roots of
 * Compose layout nodes. They also build navigation holders, scan a semantics tree for vertically
 * scrollable nodes, binary-search a segment directory and check that a coded output was filled
 * exactly.
 */
package unnamed;

// The rest of the class, as the first commit wrote it; its members that compile stand in the build's CompositeHelper
// (src/main/java/unnamed/CompositeHelper.java). These name what no file holds: the header's ValueProvider3,
// ValueSupplier5; SubjectPayloadBuilder, FillValue, FlagSet, FlagSetHolder, ExperimentFlags, SingleValueFlow,
// SubscriptionCount; ImageReaders, ImageHandle; ReadyState, Bounds, ComposeHost, LayoutNodeWrapper, PackedOffsets,
// OffsetPacking, SemanticsNode, CandidateConsumer; Navigator, NavigatorRegistry, NavStateRestorer, NavStateSaver;
// SegmentedBytes, ImmutableBytes, CodedOutput, LiteralBytes; JsonWriterWrapper, ShareCommand.

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName;

import java.io.Reader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeHelper implements ValueProvider3, ValueSupplier5 {

    public static final PriceFormatter EMPTY_HOLDER;
    public static final SubjectPayloadBuilder SPAN_KEY;
    public static FillValue cachedInstance = null;

    static {
        EMPTY_HOLDER = new PriceFormatter(0);
        // Built once at class load with the fixed key name "opentelemetry-trace-span-key".
        SPAN_KEY = new SubjectPayloadBuilder(0, "opentelemetry-trace-span-key");
    }

    /**
     * Set only by the constructor; getValue and toString switch on it.
     */
    private final int mode;

    @Override
    public Object getValue() {
        // Each call reads through the matching holder's SUPPLIER.get(). Any mode other than 21, 22
        // and 23, including 17, falls to ExperimentFlags.
        switch (mode) {
            case 21:
                // The int cast keeps only the low 32 bits of the long, so 4294967297L is returned
                // as 1.
                return (int) ((FlagSet) FlagSetHolder.SUPPLIER.get()).longValue();
            case 22:
                return ((FeatureFlags) FeatureFlagsHolder.SUPPLIER.get()).value();
            case 23:
                return ((FlagSet) FlagSetHolder.SUPPLIER.get()).value();
            default:
                return ((ExperimentFlags) ExperimentFlagsHolder.SUPPLIER.get()).value();
        }
    }

    public CompositeHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public Flow createFlow(SubscriptionCount subscriptionCount) {
        // The subscription count is ignored, and each call returns a new SingleValueFlow holding
        // ShareCommand.START.
        return new SingleValueFlow(ShareCommand.START);
    }

    public Object convertToBitmap(Object input) throws ImageCaptureException {
        CapturePacket internalImage = (CapturePacket) input;
        androidx.camera.core.coM9 imageReader = null;
        Bitmap bitmap;

        try {
            // Format 35 is Android's ImageFormat.YUV_420_888 and 256 is ImageFormat.JPEG, matching
            // the names used in the catch block.
            if (internalImage.getFormat() == 35) {
                androidx.camera.core.ImageProxy coM3 = (androidx.camera.core.ImageProxy) internalImage.getData();
                // True for 90 and 270 degrees. The reader's two dimensions are then taken from the
                // proxy's L() and b() in swapped order.
                boolean b = internalImage.getRotationDegrees() % 180 != 0;

                int w = b ? coM3.L() : coM3.b();
                int h = b ? coM3.b() : coM3.L();

                // Stored in imageReader so the finally block closes it on every path, including a
                // thrown ImageCaptureException.
                imageReader = new androidx.camera.core.coM9(ImageReaders.createIsolatedReader(w, h, 1, 2));
                // The direct buffer is b() times L() times 4 bytes; e.g. 640 and 480 give 1228800
                // bytes.
                ImageHandle rgbImage = ImageProcessingUtil.L(coM3, imageReader, ByteBuffer.allocateDirect(coM3.b() * coM3.L() * 4), internalImage.getRotationDegrees(), false);
                // The source proxy is closed before the null check, so it is released even when
                // conversion yields nothing.
                coM3.close();
                if (rgbImage == null) {
                    throw new ImageCaptureException("Can't covert YUV to RGB", null);
                }
                bitmap = ImageUtil.C(rgbImage);
                // The converted image is closed once the Bitmap has been decoded from it.
                rgbImage.close();
                return bitmap;
            } else if (internalImage.getFormat() == 256) {
                androidx.camera.core.ImageProxy coM3 = (androidx.camera.core.ImageProxy) internalImage.getData();
                Bitmap createBitmap = ImageUtil.C(coM3);
                coM3.close();
                int rotation = internalImage.getRotationDegrees();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotation is applied after decoding; e.g. 90 degrees on a 4000x3000 decode yields
                // a 3000x4000 Bitmap, filtered because the last argument is true.
                return Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
            } else {
                // This exception is not an UnsupportedOperationException, so it passes the catch
                // below unchanged.
                throw new IllegalArgumentException("Invalid postview image format : " + internalImage.getFormat());
            }
        } catch (UnsupportedOperationException e) {
            // Any format other than 35 is reported as JPEG here.
            String formatName = internalImage.getFormat() == 35 ? "YUV" : "JPEG";
            throw new ImageCaptureException("Can't convert " + formatName + " to bitmap", e);
        } finally {
            if (imageReader != null) {
                imageReader.close();
            }
        }
    }

    /**
     * Clamps the node's bounds to the root's size, maps all four corners from the root into
     * window space and returns their enclosing box. Size is packed with width in the high 32 bits and height in the
     * low 32, e.g. 0x0000019000000320 gives 400 by 800.
     */
    public static final Bounds getBoundsInRoot(ReadyState node) {
        // Found through getRootNode, so this is the outermost wrapped coordinator of the topmost
        // ancestor.
        ReadyState relativeToRoot = getRootNode(node);
        float farRight = (float) ((int) (relativeToRoot.getSize() >> 32));
        float bottomMost = (float) ((int) (relativeToRoot.getSize() & 4294967295L));
        // The node's bounds are asked of the root itself, which puts them in root coordinates
        // before clamping.
        Bounds rootBounds = getRootNode(node).getBounds(node, true);
        // Each edge is clamped to 0 through the root's width or height; e.g. with width 400, left
        // -20 becomes 0 and right 500 becomes 400.
        float left = rootBounds.left < 0.0f ? 0.0f : rootBounds.left;
        if (left > farRight) {
            left = farRight;
        }
        float top = rootBounds.top < 0.0f ? 0.0f : rootBounds.top;
        if (top > bottomMost) {
            top = bottomMost;
        }
        float right = rootBounds.right < 0.0f ? 0.0f : rootBounds.right;
        if (right > farRight) {
            right = farRight;
        }
        float bottom = rootBounds.bottom < 0.0f ? 0.0f : rootBounds.bottom;
        if (bottom > bottomMost) {
            bottom = bottomMost;
        }

        // A collapsed rectangle skips the window mapping entirely and returns Bounds.EMPTY.
        if ((left == right) || (top == bottom)) {
            return Bounds.EMPTY;
        }
        long topLeft = relativeToRoot.localToWindow(OffsetPacking.pack(left, top));
        long topRight = relativeToRoot.localToWindow(OffsetPacking.pack(right, top));
        long bottomRight = relativeToRoot.localToWindow(OffsetPacking.pack(right, bottom));
        long bottomLeft = relativeToRoot.localToWindow(OffsetPacking.pack(left, bottom));
        // Min and max are taken over all four mapped corners, so a rotated mapping still yields
        // the enclosing box. The result is (min x, min y, max x, max y), and max2 holds the
        // smallest y.
        float min =     Math.min(PackedOffsets.getX(topLeft), Math.min(PackedOffsets.getX(topRight), Math.min(PackedOffsets.getX(bottomLeft), PackedOffsets.getX(bottomRight))));
        float max =     Math.max(PackedOffsets.getX(topLeft), Math.max(PackedOffsets.getX(topRight), Math.max(PackedOffsets.getX(bottomLeft), PackedOffsets.getX(bottomRight))));
        float max2 =    Math.min(PackedOffsets.getY(topLeft), Math.min(PackedOffsets.getY(topRight), Math.min(PackedOffsets.getY(bottomLeft), PackedOffsets.getY(bottomRight))));
        float max3 =    Math.max(PackedOffsets.getY(topLeft), Math.max(PackedOffsets.getY(topRight), Math.max(PackedOffsets.getY(bottomLeft), PackedOffsets.getY(bottomRight))));
        return new Bounds(min, max2, max, max3);
    }
    public static final Bounds getBoundsOrFallback(ReadyState node) {
        ReadyState parent = node.getParent();
        // Without a parent the bounds start at the origin and span the unpacked size; e.g. width
        // 1080 and height 1920 give (0, 0, 1080, 1920).
        return parent != null ? parent.getBounds(node, true) : new Bounds(0.0f, 0.0f, (float) ((int) (node.getSize() >> 32)), (float) ((int) (node.getSize() & 4294967295L)));
    }
    public static final ComposeHost createTouchHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComposeHost touchHandler = new ComposeHost(context);
        NavigatorRegistry registry = touchHandler.navigators;
        // The NavigationHost is built around the same registry it is added to. ComposeNavigator
        // and DialogNavigator are added after it.
        registry.add(new NavigationHost(registry));
        touchHandler.navigators.add(new ComposeNavigator());
        touchHandler.navigators.add(new DialogNavigator());
        return touchHandler;
    }

    // Walks up to the topmost parent, then follows its chain of wrapped coordinators to the end.
    public static final ReadyState getRootNode(ReadyState node) {
        ReadyState root;
        ReadyState parent = node.getParent();
        while (true) {
            // When the loop ends, root holds the last non-null node; e.g. for a chain a → b → c of
            // parents, root is c.
            root = node;
            node = parent;
            if (node == null) {
                break;
            }
            parent = node.getParent();
        }
        LayoutNodeWrapper start;
        if (root instanceof LayoutNodeWrapper) {
            start = (LayoutNodeWrapper) root;
        } else {
            start = null;
        }
        if (start == null) {
            // A root that is not a LayoutNodeWrapper is returned as is, with no wrapped chain
            // followed.
            return root;
        }
        LayoutNodeWrapper rt = start.wrapped;
        while (true) {
            LayoutNodeWrapper target = start;
            start = rt;
            if (start == null) {
                // Returns the last wrapper whose wrapped is null; a root with no wrapped
                // coordinator returns itself.
                return target;
            }
            rt = start.wrapped;
        }
    }

    public static final ComposeHost rememberHolder(Navigator[] sockJS, Composer composer) {
        composer.F(-312215566);
        Context context = (Context) composer.p(AndroidCompositionLocals_androidKt.Code);
        // The copied navigator array is passed to rememberSaved as its input values.
        Object[] start = Arrays.copyOf(sockJS, sockJS.length);
        NavStateRestorer triggerJobCreationTask = new NavStateRestorer(2, context);
        JsonWriterWrapper coroutineContext = SuspendLambda.DEFAULT;
        // The saver pairs NavStateSaver with a NavStateRestorer built from the current Context,
        // and ContextResolver supplies the initial holder from that Context.
        ComposeHost touchHandler = (ComposeHost) ViewModelHolder.rememberSaved(start, new JsonWriterWrapper(NavStateSaver.INSTANCE, triggerJobCreationTask), null, new ContextResolver(context, 0), composer, 72, 4);
        // Each navigator passed in is added to the remembered holder's registry after it is
        // obtained.
        for (Navigator httpRequestSender : sockJS) {
            touchHandler.navigators.add(httpRequestSender);
        }
        composer.A();
        return touchHandler;
    }

    // Binary search in the directory over the first segments.length entries; returns the insertion point when absent.
    public static final int findIndexBinary(SegmentedBytes bytes, int index) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // Searches for index + 1; e.g. directory [3, 7, 10] with index 6 finds 7 at position 1,
        // while index 8 misses 9 and returns 2.
        int key = index + 1;
        int length = bytes.segments.length;
        int[] directory = bytes.directory;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int low = 0;
        // Only the first segments.length entries are searched and must be sorted ascending; an
        // empty segments array returns 0.
        int high = length - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }

    public static final ImmutableBytes wrapBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return new ImmutableBytes(bytes);
    }

    public static final Object unwrapValue(Object value) {
        // An ExceptionalCompletion becomes a Result failure carrying its cause; every other value,
        // null included, is returned unchanged.
        return value instanceof ExceptionalCompletion ? ResultKt.createFailure(((ExceptionalCompletion) value).cause) : value;
    }

    // Reports visible, vertically scrollable nodes with non-empty bounds and searches below them.
    public static final void collectSemanticsNodes(SemanticsNode node, int windowId, CandidateConsumer consumer) {
        // Used as a stack, and removal from the end makes the walk depth-first, taking each node's
        // last child first.
        MutableVector startNodes = new MutableVector<>(new SemanticsNode[16]);
        List<SemanticsNode> children = node.getChildren(false, false, false);
        outer:
        while (true) {
            startNodes.addAll(startNodes.size, children);
            while (startNodes.isNotEmpty()) {
                SemanticsNode current = (SemanticsNode) startNodes.removeAt(startNodes.size - 1);
                LayoutNodeWrapper outerCoordinator = current.getOuterCoordinator();
                // A transparent coordinator drops the node and its subtree. A null coordinator
                // passes this test and then throws below.
                if (outerCoordinator != null ? !outerCoordinator.isTransparent() : true) {
                    PropertyKey<Unit> invisibleKey = StateRecordKey.INVISIBLE;
                    SemanticsConfig config = current.config;
                    Map props = config.props;
                    // Nodes marked INVISIBLE or DISABLED are dropped together with their subtrees.
                    if (!props.containsKey(invisibleKey) && !props.containsKey(StateRecordKey.DISABLED)) {
                        LayoutNodeWrapper outerCoordinator2 = current.getOuterCoordinator();
                        if (outerCoordinator2 == null) {
                            ObjectPool.throwInvalidState("Expected semantics node to have a coordinator.");
                            throw null;
                        }
                        IntRect bounds = Rects.toIntRect(getBoundsInRoot(outerCoordinator2));
                        // Nodes with empty bounds in the window are dropped with their subtree.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            Function2 function2 = ConfigUtils.getOrNull(config, ActionKeys.SCROLL_BY_OFFSET);
                            AnimatedValue traversalNode = ConfigUtils.getOrNull(config, StateRecordKey.VERTICAL_SCROLL_RANGE);
                            // A node is reported only when it has a scroll-by-offset action and
                            // its vertical scroll range function returns more than zero.
                            if (function2 != null
                                    && traversalNode != null
                                    && ((Number) ((Function0) traversalNode.value).invoke()).floatValue() > 0.0f) {
                                // Reported nodes get windowId + 1 and are searched by a recursive
                                // call rather than by this stack; e.g. from 0, a scrollable child
                                // is reported as 1 and a scrollable node inside it as 2.
                                int childWindowId = windowId + 1;
                                consumer.invoke(new SemanticsEvent(current, childWindowId, bounds, outerCoordinator2));
                                collectSemanticsNodes(current, childWindowId, consumer);
                                continue;
                            }
                            // A visible node that is not scrollable has its children pushed, and
                            // jumping to outer adds them before draining continues.
                            children = current.getChildren(false, false, false);
                            continue outer;
                        }
                    }
                }
            }
            // Reached only after the stack is empty.
            return;
        }
    }

    public static final LiteralBytes finishWrite(CodedOutput datasource, byte[] bytes) {
        // Every reserved byte must have been written; e.g. a 10-byte array with 3 bytes of space
        // left throws instead of returning.
        if (datasource.spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return new LiteralBytes(bytes);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 17:
                // Only mode 17 has a name of its own; every other mode uses Object's default
                // toString.
                return "SharingStarted.Eagerly";
        }
        return super.toString();
    }
}
