/*
 * Callback that receives either a pack response or an exception for each request.
 */
package unnamed;

public interface ResultListener {

    void onResponse(HttpRequest request, PackData response);

    void onError(HttpRequest request, Exception exception);

}
