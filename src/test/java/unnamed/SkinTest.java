/*
 * Checks skin downloading and profile texture loading against a local HTTP server that sends the
 * same PNG for every path. serveSkin() builds a fully red 64x32 image with one transparent pixel,
 * encodes it, serves it on a free loopback port and sets url to a path ending in ab12cd. The first
 * test puts a downloader into the texture manager and watches the player's texture. The other
 * tests go through SkinManager with a temporary cache directory, calling runTasks between sleeps
 * while they wait for the callbacks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkinTest {
    @TempDir
    Path dir;
    private HttpServer server;
    private String url;

    /** A skin server on this machine: an opaque red 64x32 skin with one clear pixel in the face. */
    @BeforeEach
    void serveSkin() throws Exception {
        // Every pixel starts as opaque red, with alpha 0xFF.
        BufferedImage skin = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                skin.setRGB(x, y, 0xFFFF0000);
            }
        }
        // A single fully transparent pixel at (1,1), inside the face area.
        skin.setRGB(1, 1, 0x00FF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(skin, "png", png);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so the /texture/ab12cd URL below is answered.
        this.server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        this.server.start();
        // The last path segment, ab12cd, is the name the later tests expect for the resource
        // location and the cache file.
        this.url = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/texture/ab12cd";
        ClientFixture.start();
    }

    @AfterEach
    void stop() {
        this.server.stop(0);
    }

    @Test
    void aDownloadedSkinTakesTheGamesLayoutAndBecomesThePlayersTexture() throws Exception {
        Entity2 player = (Entity2) ClientFixture.game.player;
        ResourceLocation location = new ResourceLocation("skins/" + player.getName());
        // Falls back to SkinManager.DEFAULT_SKIN. The WeakImageListener is expected to set the
        // player's texture to this location once the image is ready.
        SkinDownloader download = new SkinDownloader(null, this.url, SkinManager.DEFAULT_SKIN, new WeakImageListener(player, location));
        ClientFixture.game.getTextureManager().put(location, download);
        // Waits up to about five seconds for the download on another thread.
        for (int wait = 0; player.texture == null && wait < 100; wait++) {
            Thread.sleep(50);
        }
        assertEquals(location, player.texture);
        // getImage() returns the processed image rather than the served PNG. The three pixels
        // below test the face, hat and body areas.
        BufferedImage image = download.getImage();
        assertEquals(255, image.getRGB(1, 1) >>> 24, "the face is made opaque");
        assertEquals(0, image.getRGB(40, 4) >>> 24, "a hat without clear pixels is cleared");
        assertEquals(0xFFFF0000, image.getRGB(20, 20), "the body stays");
    }

    @Test
    void aProfilesTexturesAreLoadedAndHandedToTheCallback() throws Exception {
        // Uses the temporary directory as the skin cache.
        SkinManager skins = new SkinManager(ClientFixture.game.getTextureManager(), this.dir.toFile(), ClientFixture.game.getSessionService());
        GameProfile profile = withSkin(new GameProfile(UUID.randomUUID(), "Alex"), "signature");
        CompletableFuture<ResourceLocation> loaded = new CompletableFuture<>();
        // The final true asks for signed textures. The callback completes the future with the
        // location for a SKIN texture and with null for any other type.
        skins.loadProfileTextures(profile, (type, location) -> loaded.complete(type == MinecraftProfileTexture.Type.SKIN ? location : null), true);
        for (int wait = 0; !loaded.isDone() && wait < 100; wait++) {
            ClientFixture.game.runTasks();
            Thread.sleep(50);
        }
        // A timeout of zero seconds requires the future to be done already. The name is "skins/"
        // plus the URL's last segment.
        assertEquals(new ResourceLocation("skins/ab12cd"), loaded.get(0, TimeUnit.SECONDS));
        // The cache file sits in a folder named after the first two characters of its name: ab12cd
        // goes to ab/ab12cd.
        assertTrue(new File(this.dir.toFile(), "ab/ab12cd").isFile(), "the skin is kept in the cache");
        assertEquals(1, skins.getTextures(profile).size());
    }

    @Test
    void unsignedTexturesAreLeftOutWhenASignatureIsAskedForUnlessTheyAreThePlayersOwn() throws Exception {
        SkinManager skins = new SkinManager(ClientFixture.game.getTextureManager(), this.dir.toFile(), ClientFixture.game.getSessionService());
        CompletableFuture<ResourceLocation> other = new CompletableFuture<>();
        // An unsigned texture on another player's profile; its callback is expected never to run.
        skins.loadProfileTextures(withSkin(new GameProfile(UUID.randomUUID(), "Alex"), null), (type, location) -> other.complete(location), true);
        CompletableFuture<ResourceLocation> own = new CompletableFuture<>();
        // An unsigned texture on the session's own profile, which is still loaded.
        skins.loadProfileTextures(withSkin(ClientFixture.game.getSession().toGameProfile(), null), (type, location) -> own.complete(location), true);
        for (int wait = 0; !own.isDone() && wait < 100; wait++) {
            ClientFixture.game.runTasks();
            Thread.sleep(50);
        }
        assertTrue(own.isDone());
        // Checked only after the own profile has finished, so the other request had the same time
        // to complete.
        assertFalse(other.isDone());
    }

    private GameProfile withSkin(GameProfile profile, String signature) {
        // The textures JSON points the SKIN entry at the local server.
        String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + this.url + "\"}}}";
        // Stored Base64-encoded under "textures"; the signature may be null to make the texture
        // unsigned.
        profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8)), signature));
        return profile;
    }
}
