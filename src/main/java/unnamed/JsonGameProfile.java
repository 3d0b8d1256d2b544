/*
 * Builds a profile-backed entry that round-trips through JSON. The JsonObject constructor turns
 * uuid and name into a GameProfile before passing the object on to the superclass. writeJson emits
 * those two fields and then lets the superclass add its own.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class JsonGameProfile extends ProfileEntry {
    public JsonGameProfile(GameProfile profile) {
        this(profile, (Date)null, (String)null, (Date)null, (String)null);
    }

    public JsonGameProfile(GameProfile profile, Date created, String createdBy, Date expires, String reason) {
        super(profile, created, createdBy, expires, reason);
    }

    public JsonGameProfile(JsonObject object) {
        super(parseProfile(object), object);
    }

    @Override
    protected void writeJson(JsonObject object) {
        // An entry with no profile writes nothing, not even the superclass fields.
        if(this.getProfile() != null) {
            // A null id is written as an empty uuid string, which parseProfile later fails to
            // parse and so yields a null profile.
            object.addProperty("uuid", ((GameProfile)this.getProfile()).getId() == null?"":((GameProfile)this.getProfile()).getId().toString());
            object.addProperty("name", ((GameProfile)this.getProfile()).getName());
            super.writeJson(object);
        }
    }

    private static GameProfile parseProfile(JsonObject object) {
        // Gives null instead of throwing when either field is missing or the uuid text does not
        // parse.
        if(object.has("uuid") && object.has("name")) {
            String id = object.get("uuid").getAsString();
            UUID uuid;
            try {
                uuid = UUID.fromString(id);
            } catch (Throwable e) {
                return null;
            }

            return new GameProfile(uuid, object.get("name").getAsString());
        } else {
            return null;
        }
    }
}
