/*
 * Maps the content behind a Uri into read-only memory by opening a descriptor through the
 * ContentResolver and mapping the whole file channel. Returns null when the resolver gives no
 * descriptor or an IOException occurs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper{
    public static MappedByteBuffer mapUri(Context context,Uri file){
        try {
            final ContentResolver ctr = context.getContentResolver();
            // try-with-resources closes the descriptor and the stream on exit; the mapped buffer
            // stays usable after its channel is closed.
            try(ParcelFileDescriptor parcelFileDescriptor=ctr.openFileDescriptor(file,"r",null)){
                if(parcelFileDescriptor==null){
                    return null;
                }
                try(var inputStream=new FileInputStream(parcelFileDescriptor.getFileDescriptor())){
                    FileChannel fileChannel=inputStream.getChannel();
                    long size=fileChannel.size();
                    // The mapping covers the size at call time. A file larger than
                    // Integer.MAX_VALUE bytes makes map throw IllegalArgumentException, which is
                    // not caught here.
                    return fileChannel.map(FileChannel.MapMode.READ_ONLY,0,size);
                }
            }
        }catch(IOException e){
            return null;
        }
    }
}
