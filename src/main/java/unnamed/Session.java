/*
 * Holds one player's login identity: the constructor puts the uuid in dashed form and parses the
 * property string once, leaving every field read-only, and toGameProfile builds a GameProfile from
 * the stored uuid and raw id.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.commons.codec.binary.Hex;

public class Session
{
    private final String rawId;
    private final String uuid;
    private final String username;
    private final PropertyMap properties;

    public Session(String rawId, String uuid, String username, String propertyString)
    {
        this.rawId = rawId;

        // An undashed value is read as hex and rebuilt from two 64-bit halves, so
        // "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef";
        // odd-length or non-hex input, or fewer than 16 bytes, throws and the string is kept
        // unchanged.
        if (!uuid.contains("-"))
        {
            try
            {
                byte[] bytes = Hex.decodeHex(uuid.toCharArray());
                UUID parsedUuid = new UUID(ByteBuffer.wrap(bytes, 0, 8).getLong(), ByteBuffer.wrap(bytes, 8, 8).getLong());
                uuid = parsedUuid.toString();
            }
            catch (Exception e)
            {
                ;
            }
        }

        this.uuid = uuid;
        this.username = username;
        this.properties = PropertyMap.parse(propertyString);
    }

    public String getSessionToken()
    {
        return "token:" + this.username + ":" + this.uuid;
    }

    public String getUuid()
    {
        return this.uuid;
    }

    public String getRawId()
    {
        return this.rawId;
    }

    public boolean hasDashedRawId()
    {
        return this.rawId.contains("-");
    }

    public String getUsername()
    {
        return this.username;
    }

    public GameProfile toGameProfile()
    {
        try
        {
            UUID profileId = UUIDTypeAdapter.fromString(this.getUuid());
            return new GameProfile(profileId, this.getRawId());
        }
        catch (IllegalArgumentException e)
        {
            // An unparseable uuid gives a profile with a null id instead of letting the exception
            // escape.
            return new GameProfile((UUID)null, this.getRawId());
        }
    }

    public PropertyMap getProperties()
    {
        return this.properties;
    }
}
