package unnamed;

public class ServerEntry2 {

    private String name;
    private String address;
    private long timestamp;

    public ServerEntry2(String name, String address) {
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
