/*
 * Callable that returns a size as an Integer, chosen by type. Type 0 gives the stored file's
 * length in bytes cast to int. Any other type gives the length of the stored payload's byte array.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileSizeCallable implements Callable {
   public final int type;
   public final Object source;

   public FileSizeCallable(int type, Object source) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object call() throws Exception {
      switch (this.type) {
         case 0:
            File file = (File)this.source;
            NullChecks.checkNotNullParameter(file, "$this_size");
            // File.length() returns 0 for a file that does not exist, so a missing file yields 0
            // and no exception.
            return (int)file.length();
         default:
            return ((PayloadHolder.Payload)this.source).bytes().length;
      }
   }
}
