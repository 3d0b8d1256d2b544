// Stand-in for the game engine's cipher on a connection: off until it is switched on with the key
// that client and server share; it keeps the key instead of ciphering the channel's bytes.
package unnamed;

import javax.crypto.SecretKey;

public class EncryptionHandler {
    private SecretKey key;

    public void enable(SecretKey key) {
        this.key = key;
    }

    public SecretKey getKey() {
        return this.key;
    }
}
