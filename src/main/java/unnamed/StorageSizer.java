/*
 * Sums the bytes under a file or directory tree. It recurses into directories and adds up the
 * lengths of plain files.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageSizer {
    public final Context context;
    public StorageSizer(Context context) {
        this.context = context;
    }
    public static long directorySize(File file) {
        long j;
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            j = 0;
            // listFiles returns null when the directory cannot be read, and such a directory then
            // counts as 0 bytes.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    // A directory with files of 10 and 20 bytes and a subdirectory holding 5 bytes
                    // totals 35.
                    j += directorySize(file2);
                }
            }
        } else {
            j = file.length();
        }
        return j;
    }
}
