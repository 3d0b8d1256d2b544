/*
 * Receives the path, request body and error of a failed request.
 */
package unnamed;

public interface FailureCallback {
    void handleFailure(String path, byte[] requestBody, Throwable error);
}
