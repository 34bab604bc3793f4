package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the thermal zone directories of /sys/class/thermal. */
public final class CpuDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // Matches by name prefix, so thermal_zone0, thermal_zone1 and so on all pass.
        return file.isDirectory() && file.getName().startsWith("thermal_zone");
    }
}
