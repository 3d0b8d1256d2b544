/*
 * A packet carrying a user id, a username and a list of server strings. write and read use the
 * same order: id, username, a count, then that many strings.
 */
package unnamed;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

public class UserServerData extends AbstractPacket {
    private int id;
    private String username;
    private List servers = new ArrayList();

    @Override
    public void write(DataStream stream) {
        stream.writeInt(this.id);
        stream.writeString(this.username);
        stream.writeInt(this.servers.size());
        for (String s : (List<String>) this.servers) {
            stream.writeString(s);
        }
    }

    @Override
    public void read(DataStream stream) {
        this.id = stream.readInt();
        // The username is read with a limit of 16 and each server string with 128, as passed to
        // readString.
        this.username = stream.readString(16);
        int i = stream.readInt();
        // Appends to the existing list, so a reused instance keeps its old entries; a count of
        // zero or less reads nothing.
        for (int j = 0; j < i; j++) {
            this.servers.add(stream.readString(128));
        }
    }

    @Override
    public void accept(PieceVisitor visitor) {
        visitor.visit(this);
    }

    public int getId() {
        return this.id;
    }

    public String getUsername() {
        return this.username;
    }

    public List getServers() {
        return this.servers;
    }

    @ConstructorProperties({"id", "username", "servers"})
    public UserServerData(int id, String username, List servers) {
        this.id = id;
        this.username = username;
        this.servers = servers;
    }

    public UserServerData() {
    }

}
