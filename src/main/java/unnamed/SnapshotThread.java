/*
 * Fills a Slider's lists on its own thread: each loaded record, less the excluded ones, becomes an
 * entry, the excluded records go into the ordered list, each list is copied to its backup, and
 * both loaded flags are set last.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

class SnapshotThread extends Thread
{
    final Slider screen;
    final RecordSource recordSource;
    final Slider target;

    SnapshotThread(Slider target, RecordSource recordSource, Slider screen)
    {
        this.target = target;
        this.recordSource = recordSource;
        this.screen = screen;
    }

    @Override
    public void run()
    {
        this.recordSource.load();
        ArrayList records = Lists.newArrayList(this.recordSource.getRecords());
        records.removeAll(this.recordSource.getExcluded());
        Iterator iterator = records.iterator();

        while (iterator.hasNext())
        {
            ListedItem item = (ListedItem)iterator.next();
            this.target.entries.add(new SnapshotEntry(this.screen, item));
        }

        this.target.entriesBackup = new ArrayList();
        this.target.entriesBackup.addAll(this.target.entries);
        iterator = Lists.reverse(this.recordSource.getExcluded()).iterator();

        while (iterator.hasNext())
        {
            ListedItem item = (ListedItem)iterator.next();
            // Each item goes just before the current last element, or at index 0 when the list is
            // empty; starting empty, reversed excluded records [A, B, C] give [C], then [B, C],
            // then [B, A, C].
            this.target.orderedEntries.add(Math.max(0, this.target.orderedEntries.size() - 1), new SnapshotEntry(this.screen, item));
        }

        this.target.orderedBackup = new ArrayList();
        this.target.orderedBackup.addAll(this.target.orderedEntries);
        this.target.progress.loaded = true;
        this.target.loaded = true;
    }
}
