/*
 * Lets a NameMatcher act as a FilenameFilter, so directory listings keep entries whose names it
 * matches.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilterAdapter
implements FilenameFilter {
    public final NameMatcher matcher;

    @Override
    public final boolean accept(File file, String string) {
        NameMatcher nameMatcher = this.matcher;
        // The directory argument is ignored.
        return nameMatcher.matches(string);
    }

    public NameFilterAdapter(NameMatcher nameMatcher) {
        this.matcher = nameMatcher;
    }
}
