package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Interface to resolve a {@link File} from a given path of type {@link String}
 */
public interface FileResolver {
    /**
     * @return {@link File} object for a given path
     */
    File resolveFile(String path) throws IOException;
}
