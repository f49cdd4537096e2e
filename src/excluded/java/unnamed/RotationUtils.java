/*
 * Geometry helpers for rotated and cropped images. They swap width and height on quarter turns,
 * build a matrix that maps one rect to another through the square from -1 to 1 with rotation and
 * optional mirroring, detect crops, and compare aspect ratios with a one-pixel tolerance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class RotationUtils{
    public static final RectF UNIT_RECT= new RectF(-1,-1,1,1);
    public static Size rotateSize(Size size,int rotationDegrees){
        // Anything that is not a multiple of 90 is rejected. Other values are normalized first, so
        // -90 becomes 270 and a 1920x1080 size becomes 1080x1920.
        CommonHelpers2.checkArgumentWithMessage(rotationDegrees%90==0,"Invalid rotation degrees: " + rotationDegrees);
        if(is90Rotated(normalizeDegrees(rotationDegrees))){
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }
    public static Matrix createMatrix(RectF source,RectF target,int rotationDegrees,boolean isMirrored){
         Matrix matrix=new Matrix();
         // Mapping the source onto a square centred at the origin makes rotation and mirroring
         // happen about the centre; matrix2 then stretches that square onto target.
         matrix.setRectToRect(source,UNIT_RECT, Matrix.ScaleToFit.FILL);
         matrix.postRotate(rotationDegrees);
         if(isMirrored){
            // Mirroring is a horizontal flip applied after rotation.
            matrix.postScale(-1,1);
         }
         var matrix2=new Matrix();
         matrix2.setRectToRect(UNIT_RECT,target, Matrix.ScaleToFit.FILL);
         matrix.postConcat(matrix2);
         return matrix;
    }
    public static boolean isCropped(Rect cropRect,Size imageSize){
        // A crop rect that starts at (0,0) and has the image's full size counts as uncropped.
        return cropRect.left!=0||cropRect.top!=0||
                cropRect.width()!=imageSize.getWidth()||
                cropRect.height()!=imageSize.getHeight();
    }
    public static Size rectToSize(Rect rect){
        return new Size(rect.width(),rect.height());
    }
    public static boolean isAspectRatioMatch(Size source,boolean is3RotatedBySource,Size targetSize){
        float sourceFlippedAspectRatio;
        float sourceAspectRatio;
        if(is3RotatedBySource){
            // With the flag set, the source ratio is exact. Otherwise it is widened by one pixel
            // each way, so 640x480 gives 641/479 ≈ 1.338 and 639/481 ≈ 1.328.
            sourceFlippedAspectRatio=sourceAspectRatio=(float)source.getWidth()/source.getHeight();
        }
        else{
            sourceAspectRatio=(source.getWidth()+1.0F)/(source.getHeight()-1.0F);
            sourceFlippedAspectRatio=(source.getWidth()-1.0F)/(source.getHeight()+1.0F);
        }
        float targetAspectRatio=(targetSize.getWidth()+1.0F)/(targetSize.getHeight()-1.0F);
        float targetFlippedAspectRatio=(targetSize.getWidth()-1.0F)/(targetSize.getHeight()+1.0F);
        // Matches when the source ratio range and the target ratio range overlap.
        return sourceAspectRatio>=targetFlippedAspectRatio&&targetAspectRatio>=sourceFlippedAspectRatio;
    }
    public static boolean is90Rotated(int rotationDegrees){
        switch(rotationDegrees){
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                // Only 0, 90, 180 and 270 are accepted, so callers pass degrees through
                // normalizeDegrees first.
                throw new IllegalArgumentException(MiscUtils3.concatWithNumber(rotationDegrees,"Invalid rotation degrees: "));
        }
    }
    public static int normalizeDegrees(int rotationDegrees){
        // Adding 360 before the second modulo turns negatives positive: -90 % 360 = -90, plus 360
        // gives 270, and 270 % 360 = 270.
        return (rotationDegrees%360+360)%360;
    }
}
