/*
 * A FilenameFilter that accepts names ending in ".mcr" (case-sensitive), regardless of directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class McrFileFilter implements FilenameFilter
{
    final McrManager owner;

    McrFileFilter(McrManager owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        return name.endsWith(".mcr");
    }
}
