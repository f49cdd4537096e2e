/*
 * Compose back handling, layout-constraint and polymorphic-serializer helpers, a protobuf string
 * reader, and interface methods for envelope, header and lifecycle callbacks. BackHandler builds
 * its BackPressCallback only when the cached slot holds emptyMarker, rebuilds the other pieces
 * when their inputs change, then registers the callback with the dispatcher found through the
 * composition. The constraint helpers rebuild packed constraints through
 * CommonUtils.validatedConstraints, ordering the values by axis. The interface methods keep no
 * state.
 */
package unnamed;

// The rest of the class, as the first commit wrote it; its members that compile stand in the build's CommonHelpers
// (src/main/java/unnamed/CommonHelpers.java). These name what no file holds: the header's EnvelopeSender, HeaderSource,
// EnvelopeConsumer, ResultContinuation, Enablable; BooleanValue2; BackHandler's Compose internals
// (Composer's cON, FractionLambda, BackPressCallback, EffectHelper, OnBackPressedRegistrar…); ConstraintBits, Axis, ScrollOrientation; ParagraphBlock, CanvasDrawer, Token, ColorSpec, ShadowSpec, Decoration;
// PolymorphicBase, ElementDecoder, DecodingStrategy, Encoder2, EncodingStrategy; ProtoReader;
// Sentry's Url, lpT5, LPt4, lpt3; LoadResult (NullChecks is Intrinsics).

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Layout;
import android.util.Log;
import android.util.Xml;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$cON$cON;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class CommonHelpers 
implements EnvelopeSender,
HeaderSource,
EnvelopeConsumer,
ResultContinuation,
Enablable {

    public static final BooleanValue2 falseFlag = new BooleanValue2(false);

    /**
     * Records in flags whether enabled and onBack changed, then either calls q() or builds three
     * cached objects: a BackPressCallback made from onBackState and the enabled value at creation,
     * an EnabledLambda rebuilt when enabled or the callback changes and passed to r, and an
     * OnBackPressedRegistrar rebuilt when the dispatcher, lifecycle owner or callback changes.
     * Last, the restart scope's updateBlock gets a ComposeLambda3 holding the same three
     * arguments, so a restart calls BackHandler again.
     */
    public static final void BackHandler(final boolean enabled, final FractionLambda onBack, Composer composer, int changedBits) {
        int flags;
        androidx.compose.runtime.cON cONVar = composer.j(-361453782);
        if ((changedBits & 6) == 0) {
            flags = (cONVar.Z(enabled) ? 4 : 2) | changedBits;
        } else {
            flags = changedBits;
        }
        // Worked case: changedBits 0 with both checks false gives flags 2 | 16 = 18, and 18 & 19 =
        // 18 takes the q() branch when m() is true; if enabled's check is true, flags is 4 | 16 =
        // 20 and 20 & 19 = 16, so the else branch runs.
        if ((flags & 48 | 0) == 0) {
            flags |= cONVar.E(onBack) ? 32 : 16;
        }
        if ((flags & 19) == 18 && cONVar.m()) {
            cONVar.q();
        } else {
            // The callback is given onBackState, not onBack, and is not rebuilt when onBack
            // changes.
            final MutableValue onBackState = StateHelpers.rememberUpdated(onBack, cONVar);
            cONVar.F(-971159753);
            Object cached = cONVar.B();
            Composer$cON$cON emptyMarker = Composer.cON.C;
            if (cached == emptyMarker) {
                cached = new BackPressCallback(onBackState, enabled);
                cONVar.w(cached);
            }
            BackPressCallback backPressCallback = (BackPressCallback)cached;
            cONVar.R(false);
            cONVar.F(-971159481);
            boolean bl2 = cONVar.E(backPressCallback) | cONVar.Z(enabled);
            Object object = cONVar.B();
            if (bl2 || object == emptyMarker) {
                object = new EnabledLambda(backPressCallback, enabled);
                cONVar.w(object);
            }
            NoArgFunction function0 = (NoArgFunction)object;
            cONVar.R(false);
            LocalProvider localOnBackPressedDispatcherOwner = EffectHelper.localOwner;
            cONVar.r(function0);
            OnBackPressedLifecycleOwner onBackPressedDispatcherOwner = OwnerLocals.current(cONVar);
            // Without a dispatcher owner there is nowhere to register the callback, so composition
            // fails with IllegalStateException.
            if (onBackPressedDispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            final OnBackPressedDispatcher onBackPressedDispatcher = onBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            final LifecycleOwner lifecycleOwner = cONVar.p(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            cONVar.F(-971159120);
            boolean bl6 = cONVar.E(onBackPressedDispatcher) | cONVar.E(lifecycleOwner) | cONVar.E(backPressCallback);
            Object object2 = cONVar.B();
            if (bl6 || object2 == emptyMarker) {
                object2 = new OnBackPressedRegistrar(onBackPressedDispatcher, lifecycleOwner, backPressCallback);
                cONVar.w(object2);
            }
            UnaryFunction function1 = (UnaryFunction)object2;
            cONVar.R(false);
            EffectHelper.registerCallback(lifecycleOwner, onBackPressedDispatcher, function1, cONVar);
        }
        RestartScope recomposeScope = cONVar.T();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ComposeLambda3(enabled, onBack, changedBits);
        }
    }

    /**
     * Rejects an unbounded maximum on the scroll axis: Vertical checks maxHeight against
     * Integer.MAX_VALUE, and every other orientation checks maxWidth.
     */
    public static final void checkScrollableConstraints(long l, ScrollOrientation orientation) {
        if (orientation == ScrollOrientation.Vertical) {
            if (ConstraintBits.maxHeight(l) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (ConstraintBits.maxWidth(l) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * Rebuilds the constraints with the main axis first: Horizontal passes width min and max, then
     * height; any other axis passes height, then width.
     */
    public static long flipConstraints(long l, Axis axis) {
        return CommonUtils.validatedConstraints(axis == Axis.Horizontal ? ConstraintBits.minWidth(l) : ConstraintBits.minHeight(l), axis == Axis.Horizontal ? ConstraintBits.maxWidth(l) : ConstraintBits.maxHeight(l), axis == Axis.Horizontal ? ConstraintBits.minHeight(l) : ConstraintBits.minWidth(l), axis == Axis.Horizontal ? ConstraintBits.maxHeight(l) : ConstraintBits.maxWidth(l));
    }

    /**
     * Drops the minimum width to 0 and keeps both maxima; the minimum height survives only when
     * bit 4 of n is set, so n = 4 keeps it and n = 3 sets it to 0.
     */
    public static long zeroMinWidth(int n, long l) {
        return CommonUtils.validatedConstraints(0, ConstraintBits.maxWidth(l), (n & 4) != 0 ? ConstraintBits.minHeight(l) : 0, ConstraintBits.maxHeight(l));
    }

    /**
     * Paints paragraphs top to bottom, moving the canvas down by each paragraph's height after
     * painting it, so on return the canvas stays translated by their total height and a caller
     * that needs the old origin must restore it.
     */
    public static final void drawItems(ParagraphBlock paragraphBlock, CanvasDrawer canvasDrawer, Token token, float f, ColorSpec colorSpec, ShadowSpec shadow, Decoration decoration, int n) {
        ArrayList list = paragraphBlock.paragraphInfos;
        int n2 = 0;
        int n3 = list.size();
        while (n2 < n3) {
            ParagraphInfo paragraphInfo = (ParagraphInfo)list.get(n2);
            paragraphInfo.paragraph.paint(canvasDrawer, token, f, colorSpec, shadow, decoration, n);
            canvasDrawer.translate(0.0f, paragraphInfo.paragraph.height());
            ++n2;
        }
    }

    /**
     * Looks up a decoder by the serialized name; when none is found, the base class and name go to
     * throwSubtypeNotFound, so the method never returns null.
     */
    public static final DecodingStrategy requireSerializer(PolymorphicBase polymorphicBase, ElementDecoder elementDecoder, String string) {
        NullChecks.checkNotNullParameter(polymorphicBase, "<this>");
        DecodingStrategy decodingStrategy = polymorphicBase.findPolymorphicDecoder(elementDecoder, string);
        if (decodingStrategy == null) {
            ClassNames.throwSubtypeNotFound(polymorphicBase.baseClass(), string);
            throw null;
        }
        return decodingStrategy;
    }

    /**
     * Same lookup for encoding, keyed by the value itself; the error names the value's class,
     * falling back to String.valueOf(valueClass) when its name is null.
     */
    public static final EncodingStrategy requireEncoder(PolymorphicBase polymorphicBase, Encoder2 encoder2, Object object) {
        NullChecks.checkNotNullParameter(polymorphicBase, "<this>");
        NullChecks.checkNotNullParameter(encoder2, "encoder");
        NullChecks.checkNotNullParameter(object, "value");
        EncodingStrategy encodingStrategy = polymorphicBase.findPolymorphicEncoder(encoder2, object);
        if (encodingStrategy == null) {
            Class clazz = object.getClass();
            ClassRef valueClass = ClassLookup.factory.classOf(clazz);
            ClassRef baseClass = polymorphicBase.baseClass();
            String name = valueClass.name();
            ClassNames.throwSubtypeNotFound(baseClass, name == null ? String.valueOf(valueClass) : name);
            throw null;
        }
        return encodingStrategy;
    }

    // Returns the string in field 2 (tag 18) of a serialized message, skipping other fields.
    public static String readFirstString(byte[] arrby) throws IOException {
        boolean bl = false;
        ProtoReader protoReader = new ProtoReader(arrby);
        String string = "";
        outer:
        while (!bl) {
            // Reaching the limit sets a tag of 0, which ends the loop; a nonzero tag whose field
            // number (tag >>> 3) is 0 is rejected.
            int n = protoReader.position;
            int n2 = protoReader.limit;
            int n3 = 0;
            if (n == n2) {
                protoReader.lastTag = 0;
            } else {
                n3 = protoReader.readVarint32();
                protoReader.lastTag = n3;
                if (n3 >>> 3 == 0) {
                    throw new IOException("Invalid tag: " + protoReader.lastTag);
                }
            }
            int n4 = n3;
            if (n4 == 0) {
                bl = true;
                continue;
            }
            byte[] arrby2 = protoReader.buffer;
            // A length that fits the remaining bytes is decoded as UTF-8 and ends the scan. For
            // bytes 08 96 01 12 02 68 69, tag 8 (field 1, varint) is skipped over 96 01, then tag
            // 18 with length 2 yields "hi". A zero length stops with "", and a negative or
            // overlong one throws.
            if (n4 == 18) {
                n3 = protoReader.readVarint32();
                if (n3 > 0 && n3 <= n2 - (n = protoReader.position)) {
                    string = new String(arrby2, n, n3, StandardCharsets.UTF_8);
                    protoReader.position += n3;
                    break;
                }
                if (n3 == 0) break;
                if (n3 < 0) {
                    throw new IOException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
            // Other fields are skipped by wire type: 1 skips 8 bytes, 2 skips its varint length, 5
            // skips 4 bytes, 0 falls through to the varint skip below, and 3, 4, 6 and 7 throw.
            n3 = n4 & 7;
            if (n3 != 0) {
                if (n3 != 1) {
                    if (n3 != 2) {
                        if (n3 != 5) {
                            throw new IOException(MiscUtils3.concatWithNumber(n4, "Invalid wire type: "));
                        }
                        protoReader.skipRawBytes(4);
                        continue;
                    }
                    protoReader.skipRawBytes(protoReader.readVarint32());
                    continue;
                }
                protoReader.skipRawBytes(8);
                continue;
            }
            // A varint ends at the first byte whose high bit is clear, which as a signed byte is
            // >= 0, and may span at most 10 bytes. With 10 or more bytes left the first loop needs
            // no bounds check; otherwise each byte is checked against the limit first.
            if (n2 - protoReader.position >= 10) {
                for (n3 = 0; n3 < 10; ++n3) {
                    if (arrby2[protoReader.position++] >= 0) continue outer;
                }
                throw new IOException("CodedInputStream encountered a malformed varint.");
            }
            for (n3 = 0; n3 < 10; ++n3) {
                n = protoReader.position;
                if (n == n2) {
                    throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                }
                protoReader.position = n + 1;
                if (arrby2[n] >= 0) continue outer;
            }
            throw new IOException("CodedInputStream encountered a malformed varint.");
        }
        return string;
    }

    /**
     * Orders the min and max pairs by axis the same way flipConstraints does.
     */
    public static final long transposeConstraints(long l, Axis axis) {
        return axis == Axis.Horizontal ? CommonUtils.validatedConstraints(ConstraintBits.minWidth(l), ConstraintBits.maxWidth(l), ConstraintBits.minHeight(l), ConstraintBits.maxHeight(l)) : CommonUtils.validatedConstraints(ConstraintBits.minHeight(l), ConstraintBits.maxHeight(l), ConstraintBits.minWidth(l), ConstraintBits.maxWidth(l));
    }

    @Override
    public void onUrlList(Url url, List list) {
        NullChecks.checkNotNullParameter(url, "url");
    }

    @Override
    public void onEnvelope(io.sentry.lpT5 envelope) {
    }

    @Override
    public List getHeadersFor(Url url) {
        NullChecks.checkNotNullParameter(url, "url");
        return EmptyItems.INSTANCE;
    }

    @Override
    public io.sentry.LPt4 captureEnvelope(io.sentry.lpT5 envelope, List list, io.sentry.lpt3 lpt3) {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public LoadResult then(Object object) {
        BaseBundle bundle = (Bundle)object;
        int value = MessengerKeys.value;
        boolean bl = bundle == null ? false : bundle.containsKey("google.messenger");
        LoadResult result;
        if (bl) {
            result = TaskResults.forResult(null);
        } else {
            result = TaskResults.forResult(bundle);
        }
        return result;
    }
}
