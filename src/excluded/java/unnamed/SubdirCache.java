/*
 * Creates a FileCache inside a named subdirectory ("data" by default) of the configured directory,
 * which starts as the current directory. The subdirectory is created when missing, then wrapped in
 * a FileRotator together with the config and ErrorReporter.DEFAULT, and returned as a FileCache.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public final class SubdirCache {
    public StorageConfig config;
    public final ErrorReporter clock;
    public String subdirName = "data";

    static {
        Logger.getLogger(SubdirCache.class.getName());
    }

    public SubdirCache() {
        final StorageConfig.Builder builder = StorageConfigs.newBuilder();
        builder.directory = new File(".");
        this.config = builder.build();
        this.clock = ErrorReporter.DEFAULT;
    }

    public final FileCache createCache() throws IOException {
        final File file = new File(this.config.directory, this.subdirName);
        // An existing path is reused as is; an IOException is raised only when the path is missing
        // and mkdirs fails.
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("Could not create the subdir: '" + this.subdirName + "' inside: " + this.config.directory);
        }
        final StorageConfig config = this.config;
        final FileRotator fileRotator = new FileRotator(file, config, this.clock);
        config.getClass();
        this.config.getClass();
        return new FileCache(fileRotator, false);
    }
}
