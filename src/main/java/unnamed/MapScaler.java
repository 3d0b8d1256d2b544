/*
 * Picks an integer display scale for a screen size and exposes the scaled size. The constructor
 * does all the work, so the getters only return stored values.
 */
package unnamed;

public class MapScaler {
  private int width;
  private int height;
  private double cellWidth;
  private double cellHeight;
  private int levels;

  public MapScaler(GameClient client) {
    this(client, client.displayWidth, client.displayHeight);
  }

  public MapScaler(GameClient client, int width, int height) {
    this.width = width;
    this.height = height;

    // Levels starts at 1, so the divisions below never divide by zero.
    levels = 1;
    boolean flag = client.prefersEvenScale();
    int maxLevels = client.gameSettings.guiScale;

    // A setting of 0 means no cap, so the loop is limited only by the 320x240 minimum.
    if (maxLevels == 0) {
      maxLevels = 1000;
    }

    // grow the scale while the scaled size stays at least 320x240
    while (levels < maxLevels && this.width / (levels + 1) >= 320 && this.height / (levels + 1) >= 240) {
      ++levels;
    }

    // For example, 1600x900 stops at 3, since 1600/4 and 900/4 give 400x225, which is too short;
    // an even preference then drops it to 2.
    if (flag && levels % 2 != 0 && levels != 1) {
      --levels;
    }

    cellWidth = (double) this.width / levels;
    cellHeight = (double) this.height / levels;
    // This overwrites the raw size, so getWidth and getHeight return the scaled size rounded up.
    this.width = MathHelper.ceil(cellWidth);
    this.height = MathHelper.ceil(cellHeight);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public double getCellWidth() {
    return cellWidth;
  }

  public double getCellHeight() {
    return cellHeight;
  }

  public int getLevels() {
    return levels;
  }
}
