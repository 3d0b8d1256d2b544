/*
 * A saved waypoint: a name, position, colour, category and tags, plus flags that isAvailable
 * combines. While the player is in dimension -1 and biomeName is empty, the X and Z getters divide
 * the stored values by 8 and the setters multiply by 8. Waypoints order by squared distance to the
 * player, so their order changes as the player moves.
 */
package unnamed;

import java.io.Serializable;
import java.util.TreeSet;

public class Waypoint implements Serializable, Comparable{
	public String name;
	public String category;
	public String tag;
	public boolean forced;
	public boolean enabled;
	public boolean hidden;
	public String biomeName;
	private static final long serialVersionUID = 8136790917447997951L;
	public int posX;
	public int posY;
	public int posZ;
	public boolean visible;
	public boolean valid;
	public float red, green, blue;
	public boolean underground;
	public boolean surfaceOnly;
	public TreeSet tags;
	
	/**
	 * Like the base constructor, but it also marks the waypoint invalid when tags lacks the
	 * player's current dimension, read when the waypoint is built.
	 */
	public Waypoint(String name, int posX, int posZ, int posY, boolean enabled, float red, float green, float blue, String category, String tag, TreeSet tags, boolean forced) {
		this(name, posX, posZ, posY, enabled, red, green, blue, category, tag, tags);
		this.forced = forced;
        if (!tags.contains(GameClient.getInstance().player.dimension)){
            valid = false;
        }
	}

	public Waypoint(String name, int posX, int posZ, int posY, boolean enabled, float red, float green, float blue, String category, String tag, TreeSet tags, boolean forced, boolean showUnderground) {
		this(name, posX, posZ, posY, enabled, red, green, blue, category, tag, tags);
		this.forced = forced;
		this.underground = showUnderground;

        if (!tags.contains(GameClient.getInstance().player.dimension)){
            valid = false;
        }
	}

	/**
	 * Base constructor. visible and valid start true and forced false. An empty biomeName lets
	 * isAvailable ignore the world name. tags is stored as the same set object that was passed in.
	 */
	public Waypoint(String name, int posX, int posZ, int posY, boolean enabled, float red, float green, float blue, String category, String tag, TreeSet tags) {
		this.name = name;
		this.tag = tag;
		this.posX = posX;
		this.posZ = posZ;
		this.posY = posY;
		this.visible = true;
		this.valid = true;
		this.forced = false;
		this.enabled = enabled;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.category = category;
		this.biomeName = "";
		this.tags = tags;
	}

	/**
	 * Packs an opaque ARGB int, scaling each 0..1 channel to 0..255 and truncating. For example,
	 * red 1, green 0.5 and blue 0 give channels FF, 7F and 00, so the result is 0xFFFF7F00.
	 */
	public int getColor() {
		return (255 << 24) +
		((int)(this.red * 255) << 16) + 
		((int)(this.green * 255) << 8) + 
		(int)(this.blue * 255);
	}
	
	/**
	 * An empty biomeName matches any world. Otherwise it must equal the current world's name.
	 */
	public boolean isAvailable(){
		return 	this.enabled &&
				(biomeName.equals("") || biomeName.equals(Game.getInstance().getCurrentWorld().getName())) &&
				visible &&
				valid;
	}
	
	// In dimension -1 coordinates without a biome name are scaled by 8
	public int getPosX() {
		// Integer division truncates toward zero, so a stored -20 reads as -2. Writing -2 back
		// through setPosX stores -16, so a get followed by a set can shift the point.
		return GameClient.getInstance().player.dimension == -1 && biomeName.equals("")?posX/8:posX;
	}

	public int getPosY() {
		return posY;
	}

	public int getPosZ() {
		return GameClient.getInstance().player.dimension == -1 && biomeName.equals("")?posZ/8:posZ;
	}

	public void setPosX(int posX) {
		this.posX = GameClient.getInstance().player.dimension == -1 && biomeName.equals("")?posX*8:posX;
	}

	public void setPosZ(int posZ) {
		this.posZ = GameClient.getInstance().player.dimension == -1 && biomeName.equals("")?posZ*8:posZ;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}

    @Override
    public int compareTo(Object arg0) {
        return Double.compare(distanceSquared(GameClient.getInstance().player), ((Waypoint)arg0).distanceSquared(GameClient.getInstance().player));
    }

    public double distanceSquared(Entity3 arg0) {
        double d0 = (double) this.getPosX() - arg0.posX;
        double d1 = (double) this.getPosY() - arg0.posY;
        double d2 = (double) this.getPosZ() - arg0.posZ;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }
}
