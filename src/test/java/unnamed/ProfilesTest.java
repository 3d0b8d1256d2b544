/*
 * Covers player profiles and where they are stored: the session's offline profile and token, and a
 * profile written to an NBT tag and read back through a PacketBuffer. It also covers a JSON user
 * list on disk searched by name, a JSON string set, Gson enum names through ValueNameResolver, and
 * Credentials. Only the first test uses the game set up by ClientFixture.start. File tests write
 * under a temporary directory that JUnit gives each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProfilesTest {
    @TempDir
    Path dir;

    @Test
    void theSessionGivesThePlayersProfileAndToken() {
        ClientFixture.start();
        Session session = ClientFixture.game.getSession();
        // nameUUIDFromBytes gives the same name-based UUID on every run, so the expected id and
        // token can be computed here.
        UUID id = UUID.nameUUIDFromBytes("Player".getBytes());
        assertEquals(id, session.toGameProfile().getId());
        assertEquals("Player", session.toGameProfile().getName());
        assertEquals("token:offline:" + id, session.getSessionToken());
    }

    @Test
    void aSessionReadsItsPropertiesAndKeepsABadIdOutOfItsProfile() {
        // The arguments are name, id, token and properties as JSON. "not-an-id" is no UUID, so the
        // profile's id is null, and both values land under "twitch".
        Session session = new Session("Alex", "not-an-id", "abc", "{\"twitch\":[\"x\",\"y\"]}");
        assertNull(session.toGameProfile().getId());
        assertEquals("Alex", session.toGameProfile().getName());
        assertEquals(2, session.getProperties().get("twitch").size());
    }

    @Test
    void aProfileIsWrittenToNbtAndReadBack() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        // Two properties under one key, the first signed and the second not, check that both come
        // back in order and keep whether each is signed.
        profile.getProperties().put("textures", new Property("textures", "e30=", "sig"));
        profile.getProperties().put("textures", new Property("textures", "plain"));
        NbtCompound tag = new NbtCompound();
        GameProfileSerializer.writeProfile(tag, profile);
        // Passing the tag through a PacketBuffer checks its byte form as well as the tag itself.
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeTagCompound(tag);
        GameProfile read = GameProfileSerializer.readProfile((NbtCompound) buffer.readTagCompound());
        assertEquals(profile.getId(), read.getId());
        assertEquals("Steve", read.getName());
        // List.copyOf gives an indexable list in the order the properties came back.
        List<Property> textures = List.copyOf(read.getProperties().get("textures"));
        assertEquals(List.of("e30=", "plain"), List.of(textures.get(0).getValue(), textures.get(1).getValue()));
        assertEquals("sig", textures.get(0).getSignature());
        assertFalse(textures.get(1).hasSignature());
    }

    @Test
    void aProfileTagWithoutNameAndIdIsNoProfileAndABadIdIsLeftOut() {
        // A tag with neither name nor id reads as no profile at all.
        assertNull(GameProfileSerializer.readProfile(new NbtCompound()));
        NbtCompound tag = new NbtCompound();
        tag.setString("Name", "Steve");
        // An id that is no UUID still gives a profile, with its name and a null id.
        tag.setString("Id", "zzz");
        GameProfile profile = GameProfileSerializer.readProfile(tag);
        assertEquals("Steve", profile.getName());
        assertNull(profile.getId());
    }

    @Test
    void theUserListIsSavedAsJsonLoadedAndSearchedByName() throws Exception {
        File file = this.dir.resolve("banned-players.json").toFile();
        UserCache list = new UserCache(file);
        // A fixed time keeps the expected text the same on every run.
        Date created = new Date(1_600_000_000_000L);
        GameProfile steve = new GameProfile(UUID.randomUUID(), "Steve");
        list.addEntry(new JsonGameProfile(steve, created, "Server", null, "griefing"));
        list.addEntry(new JsonGameProfile(new GameProfile(UUID.randomUUID(), "Alex")));
        // No save is called: the second list reads what the two addEntry calls left in the file.
        UserCache loaded = new UserCache(file);
        loaded.load();
        assertArrayEquals(new String[] {"Steve", "Alex"}, loaded.getUserNames());
        // Names match regardless of case, and an unknown name gives null.
        assertEquals(steve.getId(), loaded.getProfileByName("sTEVE").getId());
        assertNull(loaded.getProfileByName("Herobrine"));
        String json = Files.readString(file.toPath());
        assertTrue(json.contains("\"reason\": \"griefing\""));
        // The expected date is formatted in the JVM's default time zone, so the saved text must
        // use that zone too.
        assertTrue(json.contains("\"created\": \"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(created)), "the entry keeps when it was made");
    }

    @Test
    void anEntryWithoutAnIdIsNotLoaded() throws Exception {
        File file = this.dir.resolve("list.json").toFile();
        // One entry's uuid is not a UUID and the other has none, so neither is loaded.
        Files.writeString(file.toPath(), "[{\"uuid\":\"bad\",\"name\":\"Steve\"},{\"name\":\"Alex\"}]");
        UserCache list = new UserCache(file);
        list.load();
        assertEquals(0, list.getUserNames().length);
    }

    @Test
    void aStringSetIsSavedAsAJsonArrayAndLoaded() {
        JsonStringSet set = new JsonStringSet();
        set.addAll(List.of("a", "b"));
        JsonStringSet loaded = new JsonStringSet();
        // Written out, turned to text and parsed back, the set equals the first one.
        loaded.readJson(JsonParser.parseString(set.toJson().toString()));
        assertEquals(set, loaded);
        loaded.readJson(JsonParser.parseString("{\"c\":1}"));
        assertEquals(2, loaded.size(), "anything but an array adds nothing");
    }

    @Test
    void enumValuesAreWrittenByTheirNameAndReadBack() {
        // With the factory registered, ElementType values are written and read by their lower-case
        // names, and JSON null reads as null.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ValueNameResolver()).create();
        assertEquals("\"resource\"", gson.toJson(ElementType.RESOURCE));
        assertSame(ElementType.TEXT, gson.fromJson("\"text\"", ElementType.class));
        assertNull(gson.fromJson("null", ElementType.class));
    }

    @Test
    void credentialsAreNeverVerified() {
        // Even a matching name and password give false.
        assertFalse(new Credentials("Steve", "secret").verify("Steve", "secret"));
    }
}
