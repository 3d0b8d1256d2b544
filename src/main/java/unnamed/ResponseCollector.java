/*
 * Records the outcome of an HTTP request in a shared map, under the key "Response" or "Exception",
 * and wakes any thread waiting on that map.
 */
package unnamed;

import java.util.HashMap;

final class ResponseCollector implements ResultListener {
    final HashMap results;
    
    ResponseCollector(final HashMap results) {
        this.results = results;
    }
    
    @Override
    public void onResponse(final HttpRequest httpRequest, final PackData response) {
        // The lock must be the map itself: notifyAll requires holding its monitor, and the put
        // happens under that same lock before waiters are woken.
        synchronized(this.results) {
            this.results.put("Response", response);
            this.results.notifyAll();
        }
    }
    
    @Override
    public void onError(final HttpRequest httpRequest, final Exception value) {
        synchronized(this.results) {
            this.results.put("Exception", value);
            this.results.notifyAll();
        }
    }
}
