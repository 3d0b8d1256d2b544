/*
 * Holds the settings for one HTTP request: URL, timeout, proxy, method, content type, user agent,
 * headers and body. All of these are set once in the constructor and only read afterwards. The
 * redirect count is the one mutable value; it starts at zero and changes only through
 * setRedirects.
 */
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
  // Private fields
  private String url = null;
  private int timeout = 0;
  private Proxy proxy = Proxy.NO_PROXY;
  private String method = null;
  private String contentType = null;
  private String userAgent = null;
  private Map headers = new LinkedHashMap();
  private byte[] body = null;
  private int redirects = 0;

  // Public constants
  public static final String GET_METHOD = "GET";
  public static final String HEAD_METHOD = "HEAD";
  public static final String POST_METHOD = "POST";
  public static final String HTTP_1_0 = "HTTP/1.0";
  public static final String HTTP_1_1 = "HTTP/1.1";

  /**
   * Every argument is stored as given, so a null proxy replaces the NO_PROXY default. The caller's
   * headers map and body array are kept by reference, not copied.
   */
  public HttpRequest(
      String url,
      int timeout,
      Proxy proxy,
      String method,
      String contentType,
      String userAgent,
      Map headers,
      byte[] body) {
    this.url = url;
    this.timeout = timeout;
    this.proxy = proxy;
    this.method = method;
    this.contentType = contentType;
    this.userAgent = userAgent;
    this.headers = headers;
    this.body = body;
  }

  // Public methods
  public String getUrl() {
    return this.url;
  }

  public int getTimeout() {
    return this.timeout;
  }

  public String getMethod() {
    return this.method;
  }

  public String getContentType() {
    return this.contentType;
  }

  public String getUserAgent() {
    return this.userAgent;
  }

  public Map getHeaders() {
    return this.headers;
  }

  public byte[] getBody() {
    return this.body;
  }

  public int getRedirects() {
    return this.redirects;
  }

  public void setRedirects(int redirects) {
    this.redirects = redirects;
  }

  public Proxy getProxy() {
    return this.proxy;
  }
}
