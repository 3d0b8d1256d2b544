/*
 * Builds two packs in a temporary folder and adds both to the game's resource manager, then checks
 * which pack answers a lookup, how assets are listed and how paths sort. The folder pack holds
 * a.txt, b.txt with its .mcmeta file and skip/c.txt, and the zip holds only a.txt. The folder is
 * added first and the zip second, and the zip's a.txt wins, so the pack added later is consulted
 * first.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The game's resource packs: a zip pack over a folder pack, over the bundled assets. */
class ResourcesTest {
    @TempDir
    File dir;
    DefaultResourcePack manager;

    @BeforeEach
    void packs() throws Exception {
        ClientFixture.start();
        manager = (DefaultResourcePack) ClientFixture.game.getResourceManager();
        for (String name : new String[] {"a.txt", "b.txt", "b.txt.mcmeta", "skip/c.txt"}) {
            File file = new File(dir, "folder/assets/minecraft/texts/" + name);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), "folder " + name);
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "top.zip")))) {
            out.putNextEntry(new ZipEntry("assets/minecraft/texts/a.txt"));
            out.write("zip a.txt".getBytes());
        }
        manager.addEntry(new FilePack(new File(dir, "folder")));
        manager.addEntry(new FilePack(new File(dir, "top.zip")));
    }

    static String text(Object resource) throws Exception {
        // Reads the whole stream into a String in the platform's default charset; the cast fails
        // for anything but a Resource.
        return new String(((Resource) resource).openStream().readAllBytes());
    }

    @Test
    void aResourceComesFromTheTopPackWithItsMetadataElseFromTheBundledAssets() throws Exception {
        assertEquals("zip a.txt", text(manager.getResource(new ResourceLocation("texts/a.txt"))));
        ResourceImpl lower = (ResourceImpl) manager.getResource(new ResourceLocation("texts/b.txt"));
        assertEquals("folder b.txt", text(lower));
        assertEquals("folder b.txt.mcmeta", new String(lower.metadata.readAllBytes()));
        // Both packs hold a.txt, so both copies are returned.
        assertEquals(2, manager.getResources(new ResourceLocation("texts/a.txt")).size());
        assertTrue(text(manager.getResource(new ResourceLocation("lang/en_US.lang"))).contains("="));
        // A path found in no pack, bundled assets included, throws rather than giving null.
        assertThrows(FileNotFoundException.class, () -> manager.getResource(new ResourceLocation("texts/none.txt")));
    }

    @Test
    void packsListTheirAssetsByPrefixLessExclusionsSortByBaseNameAndGiveTheirNames() {
        // The "texts/" prefix selects the folder's files, and the two exclusion prefixes drop
        // skip/c.txt and b.txt.mcmeta. The result is sorted before comparing because its order
        // isn't checked.
        List<String> listed = new ArrayList<>(List.of(AssetLister.listAssets(new String[] {"texts/"}, new String[] {"texts/skip/", "texts/b.txt."})));
        assertEquals(List.of("texts/a.txt", "texts/b.txt"), listed.stream().sorted().toList());
        List<ResourceLocation> paths = new ArrayList<>(List.of(new ResourceLocation("z/b.txt"), new ResourceLocation("b/z.properties"), new ResourceLocation("c/a.properties"), new ResourceLocation("a/a")));
        paths.sort(new ResourceNameComparator(null));
        // Sorted by the part after the last slash, whatever the folder: a, a.properties, b.txt,
        // z.properties.
        assertEquals("[minecraft:a/a, minecraft:c/a.properties, minecraft:z/b.txt, minecraft:b/z.properties]", paths.toString());
        // The third source's name is the zip's file name.
        assertEquals("top.zip", new ToStringFunction(null).apply(PackSources.getSources()[2]));
    }
}
