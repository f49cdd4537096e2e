/*
 * Performs one of nine actions chosen by kind on target, which each branch casts to its own type,
 * so a mismatched pair fails with ClassCastException. Kind 0 builds an HTTP client with an
 * AuthInterceptor placed ahead of the first RetryInterceptor and logs its chain; kind 1 decodes an
 * image in a bounds pass, an optional EXIF pass and a final pass, then flips or rotates it; kinds
 * 2 to 7 do small UI and map steps, most returning HT2.C; any other kind reports whether a
 * progress timer has run out. Every throwable leaves invoke unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.ixratia.app.design.BottomSheet;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class MultiActionTask implements uE0 {
    /**
     * Values 0 to 7 have their own cases; every other value runs the timer check.
     */
    public final int kind;
    public final Object target;

    public MultiActionTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            boolean z;
            switch (this.kind) {
                case 0:
                    ReceiverFlow receiverFlow = FeatureToggleClient.ENABLED;
                    NetworkModule networkModule = (NetworkModule) this.target;
                    // Code() yields the builder whose interceptor list Z is changed in place
                    // below, before the client is built from it.
                    VB1.cON builder = networkModule.httpClientBuilder.Code();
                    SessionApi session = networkModule.getNavigator();
                    AuthApi authApi = (AuthApi) networkModule.userLazy.getValue();
                    FunctionDispatcher2 forceBuildClient = new FunctionDispatcher2(3, networkModule);
                    AuthTokenStore tokenStore = networkModule.getTokenHolder();
                    AuthInterceptor authInterceptor = new AuthInterceptor(tokenStore, session, authApi, forceBuildClient);
                    // The auth interceptor goes right before the first retry interceptor, or last if there is none.
                    Iterator iterator = builder.Z.iterator();
                    // retryIndex counts entries passed over; stopping at a RetryInterceptor leaves
                    // its position, and running off the end sets -1, meaning append. For [A,
                    // RetryInterceptor, B] it stops at 1, and add shifts the retry entry to 2.
                    int retryIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            retryIndex = -1;
                            break;
                        }
                        if (((YZ0) iterator.next()) instanceof RetryInterceptor) {
                            break;
                        }
                        retryIndex++;
                    }
                    ArrayList arrayList = builder.Z;
                    if (retryIndex >= 0) {
                        arrayList.add(retryIndex, authInterceptor);
                    } else {
                        arrayList.add(authInterceptor);
                    }
                    // Built only after the insertion, so the auth interceptor is in the list this
                    // client receives.
                    VB1 client = FeatureToggleClient.ToggleFactory.wrap(builder);
                    Logger3.Companion logger = Logger3.Companion;
                    Iterable interceptors = (Iterable) client.F;
                    ArrayList arrayList2 = new ArrayList(DO.O(interceptors, 10));
                    Iterator chainIterator = interceptors.iterator();
                    while (chainIterator.hasNext()) {
                        Class<?> cls = ((YZ0) chainIterator.next()).getClass();
                        // One entry per interceptor, derived from its class and kept in client.F's
                        // order, so the log shows the chain in sequence.
                        arrayList2.add(F62.C.Code(cls).F());
                    }
                    logger.info("AuthorizedOkHttpClient initialized. Interceptor chain: " + arrayList2);
                    return client;
                case 1:
                    {
                        // Decodes the image, honouring EXIF orientation and the requested size and scale.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        mt decoder = (mt) this.target;
                        jV0 imageSource = decoder.C;
                        wx rawSource = imageSource.B();
                        // Reads go through exceptionSource; after each pass its Z field is checked
                        // and thrown if set, so a stored read error stops decoding at that point.
                        mt.cON exceptionSource = new mt.cON(rawSource);
                        h42 source = am1.c(exceptionSource);
                        // With inJustDecodeBounds set, BitmapFactory allocates no pixels and only
                        // fills outWidth, outHeight, outMimeType and outConfig, which the steps
                        // below need.
                        options.inJustDecodeBounds = true;
                        // The bounds pass and the EXIF pass each read through their own RM1 over
                        // source, while the final decode reads source directly.
                        h42 boundsSource = am1.c(new RM1(source));
                        BitmapFactory.decodeStream(new h42$cON(boundsSource), null, options);
                        Exception exc = exceptionSource.Z;
                        if (exc != null) {
                            throw exc;
                        }
                        options.inJustDecodeBounds = false;
                        Paint paint = ro0.C;
                        String outMimeType = options.outMimeType;
                        Set<String> exifMimeTypes = so0.C;
                        // Policy ordinal 0 skips EXIF, 1 reads it only when outMimeType is
                        // non-null and in so0.C, 2 always reads it; any other ordinal throws. A
                        // skipped read yields ko0.Z.
                        int policy = decoder.L.ordinal();
                        ko0 exifData;
                        exif: {
                            if (policy != 0) {
                                if (policy != 1) {
                                    if (policy != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else if (outMimeType == null || !so0.C.contains(outMimeType)) {
                                    exifData = ko0.Z;
                                    break exif;
                                }
                                boolean exifFlag = lo0.h;
                                h42 exifSource = am1.c(new RM1(source));
                                h42$cON exifStream = new h42$cON(exifSource);
                                mo0 exifInput = new mo0(exifStream);
                                lo0 exifInterface = new lo0(exifInput);
                                int orientation = exifInterface.L(1, "Orientation");
                                // EXIF orientations 2, 4, 5 and 7 are mirrored; below, 3 and 4
                                // give 180 degrees, 5 and 8 give 270, 6 and 7 give 90, and others
                                // 0. Orientation 7 thus means a flip plus 90 degrees.
                                boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                                int degrees;
                                switch (exifInterface.L(1, "Orientation")) {
                                    case 3:
                                    case 4:
                                        degrees = 180;
                                        break;
                                    case 5:
                                    case 8:
                                        degrees = 270;
                                        break;
                                    case 6:
                                    case 7:
                                        degrees = 90;
                                        break;
                                    default:
                                        degrees = 0;
                                        break;
                                }
                                // ko0 keeps the flip in C and the degrees in Code, as read back
                                // below.
                                exifData = new ko0(flipped, degrees);
                            } else {
                                exifData = ko0.Z;
                            }
                        }
                        Exception exc2 = exceptionSource.Z;
                        if (exc2 != null) {
                            throw exc2;
                        }
                        options.inMutable = false;
                        wE1 decodeOptions = decoder.Code;
                        ColorSpace colorSpace = decodeOptions.Z;
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = colorSpace;
                        }
                        options.inPremultiplied = decodeOptions.b;
                        int rotation = exifData.Code;
                        Bitmap.Config config = decodeOptions.Code;
                        boolean isFlipped = exifData.C;
                        // A flip or rotation means a redraw through a Canvas below, so a null or
                        // HARDWARE config becomes ARGB_8888; without one, HARDWARE stays as
                        // requested.
                        if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 replaces ARGB_8888 only when decodeOptions.a is set and the
                        // H01.C check of the mime type against "image/jpeg" passes.
                        if (decodeOptions.a && config == Bitmap.Config.ARGB_8888 && H01.C(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        Bitmap.Config outConfig = options.outConfig;
                        Bitmap.Config f16Config = Bitmap.Config.RGBA_F16;
                        // An RGBA_F16 source keeps RGBA_F16 unless the chosen config is HARDWARE;
                        // e.g. outConfig RGBA_F16 with ARGB_8888 chosen decodes as RGBA_F16.
                        options.inPreferredConfig = outConfig == f16Config && config != Bitmap.Config.HARDWARE ? f16Config
                                : config;
                        jV0.cON metadata = imageSource.F();
                        boolean hasDensity = metadata instanceof j92;
                        Context context = decodeOptions.C;
                        pt2 size = decodeOptions.L;
                        // When metadata is a j92 and size passes the H01.C check against pt2.Z,
                        // nothing is sampled and BitmapFactory scales from the source's density to
                        // the display's dpi.
                        if (hasDensity && H01.C(size, pt2.Z)) {
                            options.inSampleSize = 1;
                            options.inScaled = true;
                            options.inDensity = ((j92) metadata).Z;
                            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                        } else {
                            int outWidth = options.outWidth;
                            if (outWidth > 0) {
                                int outHeight = options.outHeight;
                                if (outHeight > 0) {
                                    // srcWidth and the reused outWidth become width and height
                                    // after rotation: 4000 × 3000 at 90 degrees gives srcWidth
                                    // 3000 and outWidth 4000, unrotated 4000 and 3000.
                                    int srcWidth;
                                    if (rotation != 90 && rotation != 270) {
                                        srcWidth = outWidth;
                                    } else {
                                        srcWidth = outHeight;
                                    }
                                    if (rotation != 90 && rotation != 270) {
                                        outWidth = outHeight;
                                    }
                                    pt2 originalSize = pt2.Z;
                                    boolean isOriginal = H01.C(size, originalSize);
                                    Uf2 scale = decodeOptions.F;
                                    int dstWidth;
                                    // pt2.Z keeps the source's dimensions as the target; otherwise
                                    // each target side comes from aux.F with the scale.
                                    if (isOriginal) {
                                        dstWidth = srcWidth;
                                    } else {
                                        dstWidth = aux.F(size.C, scale);
                                    }
                                    int dstHeight;
                                    if (H01.C(size, originalSize)) {
                                        dstHeight = outWidth;
                                    } else {
                                        dstHeight = aux.F(size.Code, scale);
                                    }
                                    // highestOneBit rounds each ratio down to a power of two:
                                    // source 4000 × 3000 and target 1000 × 1000 give 4 and 2.
                                    // Scale ordinal 0 takes the smaller, 2, ordinal 1 the larger,
                                    // 4. A target larger than the source gives 0, raised to 1
                                    // below.
                                    int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                                    int heightRatio = Integer.highestOneBit(outWidth / dstHeight);
                                    int scaleOrdinal = scale.ordinal();
                                    int sampleSize;
                                    if (scaleOrdinal != 0) {
                                        if (scaleOrdinal != 1) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        sampleSize = Math.max(widthRatio, heightRatio);
                                    } else {
                                        sampleSize = Math.min(widthRatio, heightRatio);
                                    }
                                    if (sampleSize < 1) {
                                        sampleSize = 1;
                                    }
                                    options.inSampleSize = sampleSize;
                                    double d = sampleSize;
                                    // These are the factors left after sampling: with sample 2
                                    // above, 1000/2000 = 0.5 and 1000/1500 ≈ 0.667. Ordinal 0
                                    // takes the larger, so both sides reach at least the target;
                                    // ordinal 1 the smaller, so both fit within it.
                                    double widthPercent = dstWidth / (srcWidth / d);
                                    double heightPercent = dstHeight / (outWidth / d);
                                    int scaleOrdinal2 = scale.ordinal();
                                    double multiplier;
                                    if (scaleOrdinal2 != 0) {
                                        if (scaleOrdinal2 != 1) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        multiplier = Math.min(widthPercent, heightPercent);
                                    } else {
                                        multiplier = Math.max(widthPercent, heightPercent);
                                    }
                                    // decodeOptions.B caps the factor at 1.0, so there is no
                                    // enlargement past the sampled size.
                                    if (decodeOptions.B && multiplier > 1.0) {
                                        multiplier = 1.0;
                                    }
                                    boolean unscaled;
                                    if (multiplier == 1.0) {
                                        unscaled = true;
                                    } else {
                                        unscaled = false;
                                    }
                                    options.inScaled = !unscaled;
                                    if (!unscaled) {
                                        // BitmapFactory scales by inTargetDensity / inDensity, so
                                        // the factor is encoded with Integer.MAX_VALUE on one side
                                        // and bm1.C on the other; for 0.5 the pair is MAX_VALUE
                                        // and bm1.C(MAX_VALUE × 0.5).
                                        if (multiplier > 1.0) {
                                            options.inDensity = bm1.C(Integer.MAX_VALUE / multiplier);
                                            options.inTargetDensity = Integer.MAX_VALUE;
                                        } else {
                                            options.inDensity = Integer.MAX_VALUE;
                                            options.inTargetDensity = bm1.C(Integer.MAX_VALUE * multiplier);
                                        }
                                    }
                                } else {
                                    // A non-positive height here, or width below, leaves the image
                                    // unsampled and unscaled.
                                    options.inSampleSize = 1;
                                    options.inScaled = false;
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        Bitmap bitmap;
                        // tu.h gets source with the throwable from the finally block when decoding
                        // throws, or with null after success, so exactly one call happens on each
                        // path.
                        try {
                            bitmap = BitmapFactory.decodeStream(new h42$cON(source), null, options);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                tu.h(source, th);
                            }
                        }
                        tu.h(source, null);
                        // The stored read error is checked before the null check, so it is thrown
                        // in place of the generic message.
                        Exception exc3 = exceptionSource.Z;
                        if (exc3 != null) {
                            throw exc3;
                        }
                        if (bitmap == null) {
                            throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        }
                        // The result is tagged with the display's dpi, the same value the density
                        // path uses as inTargetDensity.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (isFlipped || rotation > 0) {
                            // The matrix mirrors about the centre, rotates about it, then shifts
                            // the mapped bounds to the origin. For 400 × 300 at 90 degrees around
                            // (200, 150) the bounds map to left 50, top −50, so it translates by
                            // (−50, 50) into a 300 × 400 bitmap.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0f;
                            float centerY = bitmap.getHeight() / 2.0f;
                            if (isFlipped) {
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                            matrix.mapRect(rectF);
                            float left = rectF.left;
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top);
                            }
                            Bitmap transformed;
                            // 90 and 270 swap the output's width and height; a bitmap with no
                            // config is redrawn as ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, ro0.C);
                            // The decoded bitmap is recycled once copied, leaving only transformed
                            // in use.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                        // True after any sampling or density scaling; the density path sets
                        // inScaled, so it always reports true.
                        boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                        return new X40(bitmapDrawable, isSampled);
                    }
                case 2:
                    W61<Object>[] properties = BottomSheet.imageLoaderProperties;
                    ActionDispatcher.Companion.dispatch(((BottomSheetViewModel) this.target).onCloseAttempt);
                    return HT2.C;
                case 3:
                    CountrySearchViewHolder countrySearchViewHolder = (CountrySearchViewHolder) this.target;
                    countrySearchViewHolder.getClass();
                    W61<Object> property = CountrySearchViewHolder.delegatedProperties[2];
                    // The action creator is read through delegated property 2 with the holder as
                    // receiver, and the action it creates is dispatched on the holder itself.
                    ViewActions.Dispatcher.dispatch(countrySearchViewHolder, ((ExternalActionCreator) countrySearchViewHolder.externalActionCreatorProperty.getValue(countrySearchViewHolder, property)).create());
                    return HT2.C;
                case 4:
                    ((InputState) this.target).reset();
                    return HT2.C;
                case 5:
                    // Only builds the dismiss callback for the host; nothing runs until the caller
                    // uses it.
                    return new ModalContentHost.DismissCallback((ModalContentHost) this.target);
                case 6:
                    ((uE0) this.target).invoke();
                    return HT2.C;
                case 7:
                    MapViewController mapViewController = ((RideScreen2) this.target).presenter;
                    // H01.d is called with the property name and throw null ends the branch, so a
                    // null presenter never reaches the code below.
                    if (mapViewController == null) {
                        H01.d("mapController");
                        throw null;
                    }
                    // Acts only while visible, so repeat calls do nothing. isVisible is cleared
                    // before the state dispatch so the dispatched state shows it hidden; the old
                    // position job gets Z(null) and is replaced by one built from cameraEvents and
                    // StopCameraIfMoving in the controller's scope.
                    if (mapViewController.isVisible) {
                        mapViewController.isVisible = false;
                        mapViewController.positionJob.Z(null);
                        d42 cameraEvents = mapViewController.rideApi.cameraEvents;
                        StopCameraIfMoving stopCameraIfMoving = new StopCameraIfMoving(2, null);
                        mapViewController.positionJob = E40.y(new FlowBuilder(cameraEvents, stopCameraIfMoving, 0), mapViewController.scope);
                        mapViewController.dispatchStateIfNeeded(mapViewController.isVisible, mapViewController.isLocked, mapViewController.isCameraIdle);
                    }
                    return HT2.C;
                default:
                    ProgressTimer progressTimer = ((PaddingState) this.target).timer;
                    // An active timer gives false; otherwise the result is whether ph0.a,
                    // comparing the DY0 from now and startedAt with ProgressTimer.timeout, is at
                    // least 0.
                    if (progressTimer.isActive) {
                        z = false;
                    } else {
                        DY0.Companion.getClass();
                        Instant now = StringFactory.now("instant(...)");
                        z = ph0.a(new DY0(now).L(progressTimer.startedAt), ProgressTimer.timeout) >= 0;
                    }
                    return Boolean.valueOf(z);
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself; the outer throw only satisfies the compiler, and
            // checked errors such as exceptionSource.Z pass out unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it is not checked at run time and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
