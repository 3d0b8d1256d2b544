/*
 * Holds a username and password pair, both taken as given from the constructor arguments, which
 * may be null.
 */
package unnamed;

public class Credentials {
    private String username = null;
    private String password = null;
    
    public Credentials(final String username, final String password) {
        this.username = username;
        this.password = password;
    }
    
    public boolean verify(final String value, final String value2) {
        return false;
    }
}
