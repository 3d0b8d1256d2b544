/*
 * Calls each crash-report detail callable directly and compares the text it returns. It then
 * checks how LabeledValue renders null and exceptions, and how OperatingSystemDetector maps
 * os.name values to kinds. Some callables depend on global state set up inside the test: the
 * entity name registry, the biome registered under id 200, the game's info profiler and the
 * displayed screen. os.name is restored in a finally block so that later tests see the real value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.ManagementFactory;

import org.junit.jupiter.api.Test;

/** The details that the game's crash report asks its callables for. */
class CrashDetailsTest {
    @Test
    void eachDetailGivesItsText() throws Exception {
        GameClient game = HostExample.makeGame();
        Entity3 entity = new Entity3();
        assertEquals("generic", new EntityDescriptionCallable(entity).call());
        // Before registration the entity is described as "generic"; after it, as "name (class)".
        EntityNames.register(Entity3.class, "Thing");
        assertEquals("Thing (unnamed.Entity3)", new DescribeTask(entity).call());
        assertEquals("", new EmptyStringCallable(new Owner()).call());
        assertEquals("1 frames", new FrameCountCallable(new Profiler(), new FrameStats("water", 16, 16)).call());
        new BaseBiome(200).setName("Test Hills");
        assertEquals("Test Hills", new BiomeNameCallable(200).call());
        // Id 201 has no biome, so the callable returns the text "null".
        assertEquals("null", new BiomeNameCallable(201).call());
        // The expected count comes from the running JVM: only arguments starting with -X count,
        // and the result must begin with "<count> total; ".
        long flags = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-X")).count();
        assertTrue(((String) new JvmArgsCollector(ErrorReport.create(null, "test")).call()).startsWith(flags + " total; "));
        assertEquals("vanilla", new NameCallable(new NameSource()).call());
        // This reads "N/A (disabled)" until the info profiler is enabled and a section is started;
        // it then gives the section name.
        assertEquals("N/A (disabled)", new OptionalDescriptionCallable(game).call());
        game.info.enabled = true;
        game.info.startSection("root");
        assertEquals("root", new OptionalDescriptionCallable(game).call());
        ItemStack stack = new ItemStack(new Item(), 1, 7);
        // The damage detail is the stack's damage, 7, as text.
        assertEquals("7", new ItemDamageCallable(new RenderState(), stack).call());
        assertEquals("null", new ItemTagCallable(null, stack).call());
        assertEquals(String.valueOf(stack.getItem()), new ItemTypeCallable(null, stack).call());
        game.displayScreen(new ListScreen());
        assertEquals("unnamed.ListScreen", new ScreenNameCallable(game).call());
    }

    @Test
    void valuesShowNullAndErrorsPlainlyAndTheSystemIsKnownByItsName() {
        assertEquals("~~NULL~~", new LabeledValue("Key", null).getValue());
        assertEquals("~~ERROR~~ IllegalStateException: broken", new LabeledValue("Key", new IllegalStateException("broken")).getValue());
        String name = System.getProperty("os.name");
        try {
            // These are parallel arrays: each os.name maps to the kind at the same index, and a
            // name that matches no known system gives UNKNOWN.
            String[] names = {"Windows 10", "Mac OS X", "SunOS", "FreeBSD"};
            OperatingSystem[] kinds = {OperatingSystem.WINDOWS, OperatingSystem.OSX, OperatingSystem.SOLARIS, OperatingSystem.UNKNOWN};
            for (int i = 0; i < names.length; i++) {
                System.setProperty("os.name", names[i]);
                assertEquals(kinds[i], OperatingSystemDetector.detect(), names[i]);
            }
        } finally {
            System.setProperty("os.name", name);
        }
    }
}
