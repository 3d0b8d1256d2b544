/*
 * Converts authlib game profiles to and from NBT compounds under the keys Name, Id and Properties.
 * writeProfile leaves out an empty name, a null id and an empty property map, and readProfile
 * treats each of those as absent, so a written profile reads back with the same fields. Properties
 * are stored as one list per key of compounds holding Value and an optional Signature.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Set;
import java.util.UUID;

public final class GameProfileSerializer {
    public static GameProfile readProfile(NbtCompound tag) {
        String name = null;
        String id = null;
        if (tag.hasKey("Name", 8)) {
            name = tag.getString("Name");
        }
        if (tag.hasKey("Id", 8)) {
            id = tag.getString("Id");
        }
        // A tag with neither a name nor an id gives null rather than an empty profile.
        if (StringUtils.isNullOrEmpty(name) && StringUtils.isNullOrEmpty(id)) {
            return null;
        }
        UUID uuid = null;
        try {
            // A missing id reaches fromString as null and throws, as does a malformed one; both
            // are swallowed, so the profile keeps its name with a null UUID.
            uuid = UUID.fromString(id);
        }
        catch (Throwable e) {
            // missing or malformed id leaves the profile without a UUID
        }
        GameProfile profile = new GameProfile(uuid, name);
        if (tag.hasKey("Properties", 10)) {
            NbtCompound properties = tag.getCompound("Properties");
            for (String key : (Set<String>) properties.keySet()) {
                NbtList list = properties.getList(key, 10);
                for (int i = 0; i < list.size(); ++i) {
                    NbtCompound entry = list.getCompound(i);
                    String value = entry.getString("Value");
                    // The signature is kept only when present, so unsigned properties stay
                    // unsigned on a later write.
                    if (entry.hasKey("Signature", 8)) {
                        profile.getProperties().put(key, new Property(key, value, entry.getString("Signature")));
                        continue;
                    }
                    profile.getProperties().put(key, new Property(key, value));
                }
            }
        }
        return profile;
    }

    public static void writeProfile(NbtCompound tag, GameProfile profile) {
        if (!StringUtils.isNullOrEmpty(profile.getName())) {
            tag.setString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.setString("Id", profile.getId().toString());
        }
        if (!profile.getProperties().isEmpty()) {
            NbtCompound properties = new NbtCompound();
            for (String key : profile.getProperties().keySet()) {
                NbtList list = new NbtList();
                for (Property property : profile.getProperties().get(key)) {
                    NbtCompound entry = new NbtCompound();
                    entry.setString("Value", property.getValue());
                    if (property.hasSignature()) {
                        entry.setString("Signature", property.getSignature());
                    }
                    list.add(entry);
                }
                properties.put(key, list);
            }
            tag.put("Properties", properties);
        }
    }
}
