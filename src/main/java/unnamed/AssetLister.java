/*
 * Collects asset paths under "assets/minecraft/" from resource packs, strips that prefix, and
 * keeps each path only if it passes PathMatchers.matchesAny against the path patterns and
 * matchesNone against the filters. The aggregate overload asks each pack from PackSources in turn
 * and merges the results. The per-pack overload chooses by pack type: a DirectoryPack checks a
 * caller-supplied name list with exists, while a FilePack resolves to a file that is either walked
 * as a folder tree or read as a zip.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AssetLister {

    public static String[] listAssets(String path, String filter) {
        return listAssets(new String[]{path}, new String[]{filter});
    }

    public static String[] listAssets(String[] paths, String[] filters) {
        // LinkedHashSet drops names found in more than one pack and keeps first-seen order, so
        // packs yielding [a, b] and [b, c] merge to [a, b, c].
        LinkedHashSet<String> results = new LinkedHashSet<String>();
        ResourceSource[] packs = PackSources.getSources();

        for (int i = 0; i < packs.length; i++) {
            // Passing null known assets means a DirectoryPack adds nothing here, since filterNames
            // returns an empty array for null.
            String[] assets = listAssets(packs[i], paths, filters, null);
            results.addAll(Arrays.asList(assets));
        }

        return results.toArray(new String[results.size()]);
    }

    public static String[] listAssets(ResourceSource pack, String path, String filter, String[] knownAssets) {
        return listAssets(pack, new String[]{path}, new String[]{filter}, knownAssets);
    }

    public static String[] listAssets(ResourceSource pack, String[] paths, String[] filters) {
        return listAssets(pack, paths, filters, null);
    }

    public static String[] listAssets(ResourceSource pack, String[] paths, String[] filters, String[] knownAssets) {
        // In this branch paths and filters are not applied; only exists decides which names are
        // kept.
        if (pack instanceof DirectoryPack) {
            // Caller-provided known assets are filtered against the pack.
            return filterNames(pack, knownAssets);
        } else if (pack instanceof FilePack) {
            File sourceFile = PackFileResolver.resolve((FilePack)pack);
            // A null resolve result, or a path that is neither a folder nor a regular file, yields
            // an empty array.
            if (sourceFile == null) {
                return new String[0];
            } else if (sourceFile.isDirectory()) {
                return listDirectory(sourceFile, "", paths, filters);
            } else if (sourceFile.isFile()) {
                return listZipEntries(sourceFile, paths, filters);
            }
        }
        return new String[0];
    }

    private static String[] filterNames(ResourceSource pack, String[] names) {
        if (names == null) return new String[0];
        ArrayList<String> accepted = new ArrayList<String>();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if (pack.exists(new ResourceLocation(name))) {
                accepted.add(name);
            }
        }
        return accepted.toArray(new String[accepted.size()]);
    }

    /**
     * Recurses through the whole tree, joining folder names with "/" onto prefix, so
     * root/assets/minecraft/textures/a.png becomes "assets/minecraft/textures/a.png" and is
     * returned as "textures/a.png".
     */
    private static String[] listDirectory(File root, String prefix, String[] paths, String[] filters) {
        ArrayList<String> accepted = new ArrayList<String>();
        String assetPrefix = "assets/minecraft/";

        File[] files = root.listFiles();
        // listFiles gives null when root cannot be listed, and that case is treated as no entries.
        if (files == null) return new String[0];

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()) {
                String entryName = prefix + file.getName();
                if (entryName.startsWith(assetPrefix)) {
                    String trimmedPath = entryName.substring(assetPrefix.length());
                    if (PathMatchers.matchesAny(trimmedPath, paths) && PathMatchers.matchesNone(trimmedPath, filters)) {
                        accepted.add(trimmedPath);
                    }
                }
            } else if (file.isDirectory()) {
                String[] nested = listDirectory(file, prefix + file.getName() + "/", paths, filters);
                for (int j = 0; j < nested.length; j++) {
                    accepted.add(nested[j]);
                }
            }
        }

        return accepted.toArray(new String[accepted.size()]);
    }

    private static String[] listZipEntries(File sourceFile, String[] paths, String[] filters) {
        ArrayList<String> accepted = new ArrayList<String>();
        String assetPrefix = "assets/minecraft/";

        // try-with-resources closes the zip on both the normal path and the error path.
        try (ZipFile zip = new ZipFile(sourceFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(assetPrefix)) {
                    String trimmedPath = name.substring(assetPrefix.length());
                    if (PathMatchers.matchesAny(trimmedPath, paths) && PathMatchers.matchesNone(trimmedPath, filters)) {
                        accepted.add(trimmedPath);
                    }
                }
            }
        } catch (IOException e) {
            // A read error discards any entries already gathered and returns an empty array
            // instead of a partial list.
            e.printStackTrace();
            return new String[0];
        }

        return accepted.toArray(new String[accepted.size()]);
    }
}
