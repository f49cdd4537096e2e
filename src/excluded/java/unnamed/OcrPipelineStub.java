/*
 * Handles four binder transaction codes for a text-recognition pipeline service, keeping the state
 * on the service's listener (a PipelineManager) and on that manager's pipeline, started and
 * firstFrame fields. Code 1 builds and initializes the manager. Code 3 takes an image passed as a
 * wrapped object, runs it through the pipeline and rebuilds a flat item list into blocks, lines,
 * elements and symbols, which it writes back as a TextParcel. Code 2 stops and closes the pipeline
 * and drops the manager. Code 4 always throws. Code 3 throws until code 1 has run, and after code
 * 2 the next code 1 starts from scratch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.common.MlKitException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Every handled case casts this to OcrPipelineService, so a subclass of any other type fails with
 * ClassCastException on those codes.
 */
public abstract class OcrPipelineStub extends BinderStub implements OcrPipelineInterface {
    public OcrPipelineStub(String str) {
        super(str);
    }

    /**
     * This returns true after writing a reply for codes 1 to 4 and returns false for any other
     * code. Failures leave as exceptions instead of being written as status values.
     */
    @Override
    public final boolean processTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 4: {
                // The request is read in full (a binder, then an optional VersionParcel) and
                // checked with enforceNoDataAvail before the call is rejected.
                WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                Parcelable.Creator<VersionParcel> creator = VersionParcel.CREATOR;
                VersionParcel imageInfo = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
                ParcelHelper.enforceNoDataAvail(parcel);
                throw new RemoteException("#recognizeBitmap should not be triggered from text thick client.");
            }
            case 3: {
                WrappedObject wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                Parcelable.Creator<VersionParcel> creator = VersionParcel.CREATOR;
                // A leading int of 0 stands for a null VersionParcel, and any other value makes
                // the creator read one. Its format, rotation, width and height drive every branch
                // below.
                VersionParcel imageInfo = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
                ParcelHelper.enforceNoDataAvail(parcel);
                // The listener is set only by code 1 and cleared by code 2, so a recognition call
                // before setup, or after shutdown, fails here.
                PipelineManager manager = ((OcrPipelineService) this).listener;
                if (manager == null) {
                    throw new RemoteException("Process is started without initiation.");
                }
                // An error status is not thrown here. It is wrapped into the response by
                // StreamConfig.createFor, and the common check after all the branches throws it.
                VkpStatus status = manager.ensureInitialized();
                RecognitionResult ResponseMessage;
                if (status.getCode().isError()) {
                    ResponseMessage = StreamConfig.createFor(status);
                } else {
                    // The format picks the input path: -1 is a Bitmap, 35 is an Image with three
                    // planes, 17 is an NV21 ByteBuffer, and 842094169 is a ByteBuffer converted to
                    // NV21 first. Any other value throws MlKitException with code 3, which the
                    // catch below turns into a status of code 2.
                    int format = imageInfo.format;
                    int rotation = imageInfo.rotation;
                    PipelineOutput output = null;
                    MlKitException failure = null;
                    try {
                        if (format == -1) {
                            Log.d("PipelineManager", "Start process bitmap");
                            Bitmap bitmap = (Bitmap) ObjectUnwrapper.unwrap(wrapper);
                            Checks.checkNotNull(bitmap);
                            Bitmap.Config config = bitmap.getConfig();
                            Bitmap.Config argbConfig = Bitmap.Config.ARGB_8888;
                            // Only bitmaps that are not ARGB_8888 are copied. The copy keeps the
                            // source's mutability, and the original bitmap is left as it was.
                            if (config != argbConfig) {
                                Log.d("PipelineManager",
                                        "Input bitmap is not ARGB_8888 config. Converting it to ARGB_8888 from "
                                        .concat(String.valueOf(bitmap.getConfig())));
                                bitmap = bitmap.copy(argbConfig, bitmap.isMutable());
                            }
                            com.google.android.libraries.vision.visionkit.pipeline.alt.cON pipeline = manager.pipeline;
                            // The call below stamps the frame with elapsedRealtime() times 1000,
                            // which gives microseconds since boot. Any rotation outside 1 to 3,
                            // including 0 or 7, falls through to orientation 1.
                            Checks.checkNotNull(pipeline);
                            // Rotation 0/1/2/3 is passed to the pipeline as orientation 1/4/3/2
                            output = pipeline.Code(SystemClock.elapsedRealtime() * 1000L, bitmap,
                                    rotation != 1 ? rotation != 2 ? rotation != 3 ? 1 : 2 : 3 : 4);
                        } else if (format == 35) {
                            Log.d("PipelineManager", "Start process YUV");
                            Object image = ObjectUnwrapper.unwrap(wrapper);
                            Checks.checkNotNull(image);
                            // Planes 0, 1 and 2 supply the three buffers. Only the strides of
                            // plane 1 are read for chroma, so they stand for plane 2 as well, and
                            // plane 2's own strides are never read.
                            Image.Plane[] planes = ((Image) image).getPlanes();
                            com.google.android.libraries.vision.visionkit.pipeline.alt.cON pipeline = manager.pipeline;
                            Checks.checkNotNull(pipeline);
                            long timestamp = SystemClock.elapsedRealtime() * 1000L;
                            Image.Plane yPlane = planes[0];
                            Checks.checkNotNull(yPlane);
                            ByteBuffer yBuffer = yPlane.getBuffer();
                            Image.Plane uPlane = planes[1];
                            Checks.checkNotNull(uPlane);
                            ByteBuffer uBuffer = uPlane.getBuffer();
                            Image.Plane vPlane = planes[2];
                            Checks.checkNotNull(vPlane);
                            ByteBuffer vBuffer = vPlane.getBuffer();
                            // Width and height are taken from the request's imageInfo and not from
                            // the Image, so the two must agree.
                            int width = imageInfo.width;
                            int height = imageInfo.height;
                            Image.Plane yStridePlane = planes[0];
                            Checks.checkNotNull(yStridePlane);
                            int yRowStride = yStridePlane.getRowStride();
                            Image.Plane uvStridePlane = planes[1];
                            Checks.checkNotNull(uvStridePlane);
                            int uvRowStride = uvStridePlane.getRowStride();
                            Image.Plane uvPixelPlane = planes[1];
                            Checks.checkNotNull(uvPixelPlane);
                            // Rotation maps to orientation exactly as in the bitmap path, and the
                            // timestamp uses the same microsecond clock.
                            output = pipeline.Z(timestamp, yBuffer, uBuffer, vBuffer, width, height, yRowStride, uvRowStride,
                                    uvPixelPlane.getPixelStride(),
                                    rotation != 1 ? rotation != 2 ? rotation != 3 ? 1 : 2 : 3 : 4);
                        } else if (format != 17) {
                            // Only 842094169 reaches the conversion below. Every other value not
                            // handled above throws here.
                            if (format != 842094169) {
                                String message = "Unsupported image format: " + imageInfo.format;
                                throw new MlKitException(message, 3);
                            }
                            Log.d("PipelineManager", "Start process YV12");
                            Object source = ObjectUnwrapper.unwrap(wrapper);
                            Checks.checkNotNull(source);
                            ByteBuffer buffer = (ByteBuffer) source;
                            ((Buffer) buffer).rewind();
                            int limit = buffer.limit();
                            // The buffer is treated as a luma plane of 4*quarter bytes followed by
                            // two chroma planes of quarter bytes each. For 640x480 the limit is
                            // 460800, quarter is 76800 and ySize is 307200. When the limit is not
                            // a multiple of 6, the last few bytes of the freshly allocated buffer
                            // stay zero.
                            int quarter = limit / 6;
                            // YV12 to NV21: copy the Y plane, then interleave the V and U planes
                            ByteBuffer converted = ByteBuffer.allocate(limit);
                            int index = 0;
                            int ySize;
                            while (true) {
                                // The luma bytes are copied by absolute index, and ySize keeps the
                                // value 4*quarter after the loop for the chroma step.
                                ySize = quarter * 4;
                                if (index >= ySize) {
                                    break;
                                }
                                converted.put(index, buffer.get(index));
                                index++;
                            }
                            // An even j reads from the first chroma plane (starting at ySize) and
                            // an odd j reads from the second (starting at ySize+quarter), at
                            // offset j/2. So j=0,1,2,3 read ySize, ySize+quarter, ySize+1 and
                            // ySize+quarter+1, which alternates the two planes byte by byte.
                            for (int j = 0; j < quarter + quarter; j++) {
                                int planeStart = j % 2 * quarter + ySize;
                                converted.put(ySize + j, buffer.get(j / 2 + planeStart));
                            }
                            com.google.android.libraries.vision.visionkit.pipeline.alt.cON pipeline = manager.pipeline;
                            Checks.checkNotNull(pipeline);
                            // The converted buffer is packaged with imageInfo through
                            // ImageFrames.create, just as the NV21 path does.
                            output = pipeline.C(ImageFrames.create(converted, imageInfo));
                        } else {
                            Log.d("PipelineManager", "Start process NV21");
                            ByteBuffer buffer = (ByteBuffer) ObjectUnwrapper.unwrap(wrapper);
                            Checks.checkNotNull(buffer);
                            // A buffer with no backing array is rewound and its bytes from 0 to
                            // limit are copied into a new heap buffer. A buffer that has an array
                            // is passed on unchanged. Note that rewinding changes the position of
                            // the caller's buffer.
                            if (!buffer.hasArray()) {
                                ((Buffer) buffer).rewind();
                                byte[] bytes = new byte[buffer.limit()];
                                buffer.get(bytes);
                                buffer = ByteBuffer.wrap(bytes);
                            }
                            com.google.android.libraries.vision.visionkit.pipeline.alt.cON pipeline = manager.pipeline;
                            Checks.checkNotNull(pipeline);
                            output = pipeline.C(ImageFrames.create(buffer, imageInfo));
                        }
                    } catch (MlKitException e) {
                        failure = e;
                    }
                    // The cause's message is joined with no separator, giving for example "Failed
                    // to process input image.Unsupported image format: 7". Status code 2 carries a
                    // RemoteException, which the final check throws.
                    if (failure != null) {
                        String message = "Failed to process input image.".concat(String.valueOf(failure.getMessage()));
                        RemoteException e1 = new RemoteException(message);
                        StatusError error = new StatusError(e1);
                        ResponseMessage = StreamConfig.createFor(new VkpStatus(2, error));
                    } else if (!output.isPresent()) {
                        RemoteException e1 = new RemoteException("VisionKit pipeline returns empty result.");
                        StatusError error = new StatusError(e1);
                        ResponseMessage = StreamConfig.createFor(new VkpStatus(3, error));
                    } else {
                        Log.d("PipelineManager", "OCR process succeeded via visionkit pipeline.");
                        OcrResult ocrResult = (OcrResult) output.get();
                        Matrix matrix;
                        // With no rotation the matrix is null, and the geometry helpers receive
                        // null. Otherwise boxes are rotated about the image centre by rotation*90
                        // degrees and shifted into the rotated frame, whose sides swap for odd
                        // rotations. For 640x480 and rotation 1, the point (0,0) moves to
                        // (-320,-240), rotates to (240,-320) and then shifts by (240,320) to end
                        // at (480,0).
                        if (rotation == 0) {
                            matrix = null;
                        } else {
                            matrix = new Matrix();
                            int width = imageInfo.width;
                            int height = imageInfo.height;
                            matrix.postTranslate(-width / 2.0F, -height / 2.0F);
                            matrix.postRotate(rotation * 90);
                            int odd = rotation % 2;
                            matrix.postTranslate((odd != 0 ? height : width) / 2.0F, (odd == 0 ? height : width) / 2.0F);
                        }
                        // The flag is read before it is cleared at the end of this path, so only
                        // the first successful result after setup or shutdown reports true. Failed
                        // frames leave the flag unchanged.
                        boolean firstFrame = manager.firstFrame;
                        NoError noError = NoError.INSTANCE;
                        VkpStatus okStatus = new VkpStatus(0, noError);
                        // Each item's parent index is a position in this same list. The passes run
                        // from children to parents (6, then 1, then 3, then 4), so every group is
                        // complete before its parent looks it up by its own index.
                        List items = ocrResult.getResult().getItemsList();
                        HashMap elementsByParent = new HashMap<>();
                        HashMap symbolsByParent = new HashMap<>();
                        HashMap linesByParent = new HashMap<>();
                        // Items are nested by level: symbols (6) in elements (1), elements in lines (3), lines in blocks (4)
                        for (RecognizedItem item : (List<RecognizedItem>) items) {
                            // Symbols are grouped by parent index in list order. A symbol whose
                            // parent matches no element is never used.
                            if (item.getLevel() == 6) {
                                RotatedBox box = GeometryUtils.toRotatedBox(item.getBox());
                                List corners = GeometryUtils.getCornerPoints(box);
                                String text = item.getText();
                                Rect rect = GeometryUtils.toBoundingRect(corners, matrix);
                                float confidence = item.getConfidence();
                                float angle = box.getAngle();
                                SymbolParcel symbol = new SymbolParcel(text, rect, corners, confidence, angle);
                                Integer parent = item.getParentIndex();
                                ListBuilder builder;
                                if (symbolsByParent.containsKey(parent)) {
                                    builder = (ListBuilder) symbolsByParent.get(parent);
                                } else {
                                    builder = new ListBuilder();
                                    symbolsByParent.put(parent, builder);
                                }
                                Checks.checkNotNull(builder);
                                builder.add(symbol);
                            }
                        }
                        // An element looks up its symbols under its own index and uses
                        // FixedList.EMPTY when it has none. It is then filed under its own parent
                        // for the line pass.
                        for (int index = 0; index < items.size(); index++) {
                            RecognizedItem item = (RecognizedItem) items.get(index);
                            if (item.getLevel() == 1) {
                                RotatedBox box = GeometryUtils.toRotatedBox(item.getBox());
                                List corners = GeometryUtils.getCornerPoints(box);
                                Integer key = index;
                                FixedList symbols;
                                if (symbolsByParent.containsKey(key)) {
                                    ListBuilder builder = (ListBuilder) symbolsByParent.get(key);
                                    Checks.checkNotNull(builder);
                                    symbols = builder.build();
                                } else {
                                    symbols = FixedList.EMPTY;
                                }
                                String text = item.getText();
                                Rect rect = GeometryUtils.toBoundingRect(corners, matrix);
                                String language = LanguageUtils.normalize(item.getLanguageInfo().getLanguageCode());
                                float confidence = item.getConfidence();
                                float angle = box.getAngle();
                                Checks.checkNotNull(symbols);
                                ElementParcel element = new ElementParcel(confidence, angle, rect, text, language, corners, symbols);
                                Integer parent = item.getParentIndex();
                                ListBuilder builder;
                                if (elementsByParent.containsKey(parent)) {
                                    builder = (ListBuilder) elementsByParent.get(parent);
                                } else {
                                    builder = new ListBuilder();
                                    elementsByParent.put(parent, builder);
                                }
                                Checks.checkNotNull(builder);
                                builder.add(element);
                            }
                        }
                        // Lines repeat the element step one level up: they gather elements by
                        // their own index and are filed by their parent index.
                        for (int index = 0; index < items.size(); index++) {
                            RecognizedItem item = (RecognizedItem) items.get(index);
                            if (item.getLevel() == 3) {
                                RotatedBox box = GeometryUtils.toRotatedBox(item.getBox());
                                List corners = GeometryUtils.getCornerPoints(box);
                                Integer key = index;
                                FixedList elements;
                                if (elementsByParent.containsKey(key)) {
                                    ListBuilder builder = (ListBuilder) elementsByParent.get(key);
                                    Checks.checkNotNull(builder);
                                    elements = builder.build();
                                } else {
                                    elements = FixedList.EMPTY;
                                }
                                String text = item.getText();
                                Rect rect = GeometryUtils.toBoundingRect(corners, matrix);
                                String language = LanguageUtils.normalize(item.getLanguageInfo().getLanguageCode());
                                Checks.checkNotNull(elements);
                                float confidence = item.getConfidence();
                                float angle = box.getAngle();
                                LineParcel line = new LineParcel(confidence, angle, rect, text, language, corners, elements);
                                Integer parent = item.getParentIndex();
                                ListBuilder builder;
                                if (linesByParent.containsKey(parent)) {
                                    builder = (ListBuilder) linesByParent.get(parent);
                                } else {
                                    builder = new ListBuilder();
                                    linesByParent.put(item.getParentIndex(), builder);
                                }
                                Checks.checkNotNull(builder);
                                builder.add(line);
                            }
                        }
                        // Each block takes the lines filed under its index and removes that key.
                        // Afterwards linesByParent holds only lines whose parent matched no block.
                        // A block's text is joined from the text of its lines, and its rectangle
                        // comes from its own box, not from the lines.
                        ListBuilder blocks = new ListBuilder();
                        for (int index = 0; index < items.size(); index++) {
                            RecognizedItem item = (RecognizedItem) items.get(index);
                            if (item.getLevel() == 4) {
                                List corners = GeometryUtils.getCornerPoints(GeometryUtils.toRotatedBox(item.getBox()));
                                FixedList lines = FixedList.EMPTY;
                                Integer key = index;
                                if (linesByParent.containsKey(key)) {
                                    ListBuilder builder = (ListBuilder) linesByParent.get(key);
                                    Checks.checkNotNull(builder);
                                    lines = builder.build();
                                    linesByParent.remove(key);
                                }
                                LineTextFunction lineText = new LineTextFunction();
                                String text = TextJoiner.join(lines != null
                                        ? new RandomAccessMappedList(lines, lineText)
                                        : new SequentialMappedList(lines, lineText));
                                Rect rect = GeometryUtils.toBoundingRect(corners, matrix);
                                String language = LanguageUtils.normalize(item.getLanguageInfo().getLanguageCode());
                                Checks.checkNotNull(lines);
                                blocks.add(new TextBlockParcel(text, rect, corners, language, lines));
                            }
                        }
                        // Lines without a parent block become single-line blocks
                        for (ListBuilder builder : (Collection<ListBuilder>) linesByParent.values()) {
                            // Each leftover line becomes a one-line block that reuses the line's
                            // text, box, corners and language. These blocks come after all level-4
                            // blocks, and their order among themselves follows HashMap iteration.
                            FixedList lines = builder.build();
                            int count = lines.count;
                            for (int index = 0; index < count; index++) {
                                LineParcel line = (LineParcel) lines.get(index);
                                Object[] single = {line};
                                FixedList singleLine = new FixedList(1, single);
                                List corners = line.cornerPoints;
                                String language = line.language;
                                String text = line.text;
                                Rect rect = line.boundingBox;
                                blocks.add(new TextBlockParcel(text, rect, corners, language, singleLine));
                            }
                        }
                        FixedList blockList = blocks.build();
                        IndexedFunction blockText = new IndexedFunction(23);
                        String fullText = TextJoiner.join(blockList != null
                                ? new RandomAccessMappedList(blockList, blockText)
                                : new SequentialMappedList(blockList, blockText));
                        TextParcel textParcel = new TextParcel(fullText, blockList);
                        FixedList empty = FixedList.EMPTY;
                        // A success response carries status 0, the assembled text, an empty list
                        // and the first-frame flag.
                        ResponseMessage = new RecognitionResult(okStatus, textParcel, empty, firstFrame);
                        manager.firstFrame = false;
                    }
                }
                // Both the success path and the error paths end here. An error status throws the
                // exception it holds, cast to RemoteException. The failure statuses built above
                // always hold one.
                VkpStatus resultStatus = ResponseMessage.status;
                if (resultStatus.getCode().isError()) {
                    throw ((RemoteException) resultStatus.exceptionType.getException());
                }
                TextParcel resultText = ResponseMessage.text;
                // The reply holds no exception, then 1 to mark a present parcel, then the
                // TextParcel written with flag 1, which is
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                parcel2.writeNoException();
                parcel2.writeInt(1);
                resultText.writeToParcel(parcel2, 1);
                return true;
            }
            // With no manager this only writes an empty reply, so repeated shutdown calls succeed.
            case 2: {
                OcrPipelineService service = (OcrPipelineService) this;
                PipelineManager manager = service.listener;
                if (manager != null) {
                    com.google.android.libraries.vision.visionkit.pipeline.alt.cON pipeline = manager.pipeline;
                    if (pipeline != null) {
                        // The stop check runs only when the manager is marked started. In that
                        // case a zero in field Z, or a failed stop, throws IllegalStateException
                        // before anything is cleared.
                        if (manager.started) {
                            long j = pipeline.Z;
                            if (j == 0L) {
                                throw new IllegalStateException("Pipeline has been closed or was not initialized");
                            } else if (!pipeline.Code.stop(j)) {
                                throw new IllegalStateException("Pipeline did not stop successfully.");
                            }
                        }
                        com.google.android.libraries.vision.visionkit.pipeline.alt.cON toClose = manager.pipeline;
                        // Field Z is read, used and zeroed under the pipeline's own monitor.
                        // Zeroing it means a second pass over the same object skips the close.
                        synchronized (toClose) {
                            long handle = toClose.Z;
                            if (handle != 0L) {
                                toClose.Code.stop(handle);
                                toClose.Code.close(toClose.Z, toClose.L, toClose.F, toClose.B, toClose.a);
                                toClose.Z = 0L;
                                toClose.Code.B();
                            }
                        }
                        // Clearing the pipeline, resetting started and firstFrame, and dropping
                        // the listener make the next code 1 build a new manager.
                        manager.pipeline = null;
                    }
                    manager.started = false;
                    manager.firstFrame = true;
                    service.listener = null;
                }
                parcel2.writeNoException();
                return true;
            }
            // Setup runs only when no manager exists, so repeat calls just reply. The native
            // library is loaded before any manager is built.
            case 1: {
                OcrPipelineService service = (OcrPipelineService) this;
                if (service.listener == null) {
                    System.loadLibrary("mlkit_google_ocr_pipeline");
                    String str = service.version;
                    // A null version becomes an empty string. The language, by contrast, must be
                    // non-null, and a null package name falls back to a fixed model package name.
                    if (str == null || str.isEmpty()) {
                        str = "";
                    }
                    String str2 = service.language;
                    if (str2 != null) {
                        String str3 = service.packageName;
                        if (str3 == null) {
                            str3 = "mlkit-google-ocr-models";
                        }
                        boolean z = service.enabled;
                        TextRecognizerOptions options = new TextRecognizerOptions(str2, str3, str, z);
                        Context context = service.context;
                        // The manager is stored before initialization. If ensureInitialized
                        // reports an error, the exception is thrown but the listener stays set, so
                        // a later code 1 skips setup while code 3 calls ensureInitialized again
                        // itself.
                        PipelineManager manager = new PipelineManager(context, options);
                        service.listener = manager;
                        VkpStatus status = manager.ensureInitialized();
                        if (status.getCode().isError()) {
                            throw ((RemoteException) status.exceptionType.getException());
                        }
                    } else {
                        throw new NullPointerException("Null configLabel");
                    }
                }
                parcel2.writeNoException();
                return true;
            }
            // Unknown codes write nothing to the reply.
            default:
                return false;
        }
    }
}
