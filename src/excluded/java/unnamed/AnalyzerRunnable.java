/*
 * Runnable that forwards one analyzed frame. If the analyzer settings still report attached, it
 * wraps the output image together with metadata from the input image (tag map, timestamp,
 * rotation, transform), applies the crop, and hands the result to the consumer before completing
 * the result handle with null. Otherwise it fails the handle with a cancellation. All inputs are
 * captured at construction and read once in run.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.core.os.OperationCanceledException;

public final class AnalyzerRunnable implements Runnable{
    public final AnalyzerSettings analyzer;
    public final androidx.camera.core.ImageProxy imageProxy;
    public final Matrix transform;
    public final androidx.camera.core.ImageProxy outputImage;
    public final Rect cropRect;
    public final ForwardingCallback consumer;
    public final Callback3.ResultHandle callback;
    public AnalyzerRunnable(AnalyzerSettings analyzer,androidx.camera.core.ImageProxy imageProxy,Matrix transform, androidx.camera.core.ImageProxy outputImage,Rect cropRect,ForwardingCallback consumer,Callback3.ResultHandle callback){
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
        this.transform = transform;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.consumer = consumer;
        this.callback = callback;
    }
    @Override
    public final void run(){
        final var a=this.analyzer;
        final var ip=this.imageProxy;
        final var t=this.transform;
        final var op=this.outputImage;
        final var cr=this.cropRect;
        final var c=this.consumer;
        final var cb=this.callback;

        // The attached flag is read once, so the whole run takes a single branch even if the flag
        // changes meanwhile.
        final var attached=a.attached;
        if(attached){
            TagMap tagMap=ip.A0().Z();
            long createTimestamp=ip.A0().C();
            // The reported rotation is 0 when rotationApplied is set, else the relative rotation,
            // for example 90.
            int rotationDegrees=a.rotationApplied?0: a.relativeRotation;
            ImageInfoData createImageInfo=new ImageInfoData(tagMap,createTimestamp,rotationDegrees,t);
            SurfaceSizeInfo surfaceSizeInfo=new SurfaceSizeInfo(op,null,createImageInfo);
            // An empty crop rect skips the crop call entirely.
            if(!cr.isEmpty()){
                surfaceSizeInfo.crop(cr);
            }
            c.accept(surfaceSizeInfo);
            // Completion is signalled only after the consumer has accepted the image.
            cb.complete(null);
        }
        else{
            // Detached analysis never reaches the consumer; the caller sees an
            // OperationCanceledException.
            cb.fail(new OperationCanceledException("ImageAnalysis is detached"));
        }
    }
}
