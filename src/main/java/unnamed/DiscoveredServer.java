/*
 * Holds a found server's name and address plus the game time it was created; updateTimestamp
 * resets that time to now.
 */
package unnamed;

public class DiscoveredServer {

    private String name;
    private String address;
    private long timestamp;

    public DiscoveredServer(String name, String address) {
        this.name = name;
        this.address = address;
        this.timestamp = GameClient.getTime();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void updateTimestamp() {
        timestamp = GameClient.getTime();
    }
}
