/*
 * Contract for a readable source: a caller registers transfer listeners, opens a DataSpec, reads
 * through DataReader, queries the URI and closes it.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource extends DataReader {

    interface Factory {
    }

    void addTransferListener(TransferListener listener);
    
    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    /**
     * Sources that have no headers inherit this empty map.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    void close() throws IOException;

}
