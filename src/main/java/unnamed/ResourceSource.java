/*
 * Source of resources that can open or check an entry by location, list its names, open a named
 * entry for an index, and supply an image and a description.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourceSource {
	InputStream open(ResourceLocation location) throws IOException;

	boolean exists(ResourceLocation location);

	Set getNames();

	Resource openNamed(ResourceIndex index, String name) throws IOException;

	BufferedImage getImage() throws IOException;

	String getDescription();
}
