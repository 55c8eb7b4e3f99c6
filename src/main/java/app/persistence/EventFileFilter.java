/*
 * Accepts file names that start with "event". Type 0 also rejects names ending in an underscore,
 * so "event1_" passes only for other types.
 */
package app.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public final int type;

    public EventFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.type) {
            case 0: {
                return name.startsWith("event") && !name.endsWith("_");
            }
            default: {
                return name.startsWith("event");
            }
        }
    }
}
