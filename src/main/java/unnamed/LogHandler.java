/*
 * Callback taking a key, raw bytes and an error for logging.
 */
package unnamed;

public interface LogHandler {
    void log(String key, byte[] bytes, Throwable error);
}
