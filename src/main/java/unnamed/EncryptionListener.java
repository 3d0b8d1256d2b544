/*
 * Netty future listener that switches on the network manager's encryption handler, using the
 * secret key captured at construction, once the awaited operation completes.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

class EncryptionListener implements GenericFutureListener {

	final NetworkManager networkManager;
    final SecretKey secretKey;

    EncryptionListener(NetworkManager networkManager, SecretKey secretKey) {
        this.networkManager = networkManager;
        this.secretKey = secretKey;
    }

    public void operationComplete(Future future) {
    	networkManager.encryptionHandler.enable(this.secretKey);
    }
}
