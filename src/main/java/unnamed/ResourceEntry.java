/*
 * Holds a resource's timestamp, name, description, author, scale and enabled flag, plus two
 * locations built from one filename; after construction only the enabled flag can change, through
 * setEnabled.
 */
package unnamed;

public class ResourceEntry
{
    private long timestamp;
    private String name;
    private String description;
    private String author;
    private float scale;
    private ResourceLocation file;
    private ResourceLocation previewFile;
    private boolean enabled;

    public ResourceEntry(long timestamp, String name, String description, String author, float scale, boolean enabled, String filename)
    {
        this.timestamp = timestamp;
        this.name = name;
        this.description = description;
        this.author = author;
        this.scale = scale;
        this.enabled = enabled;
        this.file = new ResourceLocation(filename);
        // The preview location is the same filename under a "preview/" prefix, so "a.png" becomes
        // "preview/a.png".
        this.previewFile = new ResourceLocation("preview/" + filename);
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public String getName()
    {
        return this.name;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public float getScale()
    {
        return this.scale;
    }

    public ResourceLocation getFile()
    {
        return this.file;
    }

    public ResourceLocation getPreviewFile()
    {
        return this.previewFile;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
