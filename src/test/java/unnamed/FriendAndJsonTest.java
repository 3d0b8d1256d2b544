/*
 * Checks that a Friend built through its builder returns each value it was given. It also checks
 * that a JsonActionBuilder message serialises its action together with the string, number,
 * boolean, char and nested-object values put into it. The JSON text is parsed back with Gson, so
 * the test checks the actual output rather than the builder's own state.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class FriendAndJsonTest {

    @Test
    void aFriendIsBuiltWithItsIdNameStatusServerAndOnlineTime() {
        Friend friend = Friend.builder().playerId("id-1").name("Alex").status("Building").server("play.example")
                .online(false).offlineSince(1700L).onlineStatus(OnlineStatus.AWAY).build();
        assertEquals("id-1", friend.getPlayerId());
        assertEquals("Alex", friend.getName());
        assertEquals("Building", friend.getStatus());
        assertEquals("play.example", friend.getServer());
        assertFalse(friend.isOnline());
        assertEquals(1700L, friend.getOfflineSince());
        assertEquals(OnlineStatus.AWAY, friend.getOnlineStatus());
    }

    @Test
    void aJsonMessageIsBuiltWithItsAction() {
        JsonObject inner = new JsonObject();
        inner.addProperty("x", 1);
        // Each put returns the message, so the calls chain. The char 'k' comes back as the string
        // "k", and the nested JsonObject stays an object.
        String json = JsonActionBuilder.builder().action("invite").build()
                .put("name", "Alex").put("count", 3).put("accept", true).put("key", 'k').put("data", inner).toJson();
        JsonObject parsed = JsonParser.parseString(json).getAsJsonObject();
        assertEquals("invite", parsed.get("action").getAsString());
        assertEquals("Alex", parsed.get("name").getAsString());
        assertEquals(3, parsed.get("count").getAsInt());
        assertTrue(parsed.get("accept").getAsBoolean());
        assertEquals("k", parsed.get("key").getAsString());
        assertEquals(1, parsed.getAsJsonObject("data").get("x").getAsInt());
    }
}
