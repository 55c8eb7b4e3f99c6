/*
 * Accepts only file names beginning with ".ae" and ignores the directory argument.
 */
package app.tasks;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(".ae");
    }
}
