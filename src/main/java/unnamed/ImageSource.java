/*
 * Declares operations on an image: whole-image access, reads and writes of single pixels, a filter
 * setting, keys, properties, width and a readiness flag.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Set;

public interface ImageSource
{
  BufferedImage getImage();

  BufferedImage getImageAt(int paramInt1, int paramInt2);

  boolean hasAlpha();

  int getPixel(int paramInt1, int paramInt2);

  int getCellIndex(int paramInt1, int paramInt2);

  int setPixel(int paramInt1, int paramInt2, int paramInt3);

  int fillPixel(int paramInt1, int paramInt2, int paramInt3);

  void setFilter(int paramInt);

  int getFilter();

  Set getKeys();

  boolean isReady();

  HashMap getProperties();

  int getWidth();

  public static final int DEFAULT_MASK = -65025;
}
