/*
 * A ResourcePackList whose only addition is a localized title for the available packs.
 */
package unnamed;

import java.util.List;

public class ResourcePackAvailableList extends ResourcePackList
{
    public ResourcePackAvailableList(GameClient client, int width, int height, List list)
    {
        super(client, width, height, list);
    }

    @Override
    protected String getTitle()
    {
        return LocalizedText.translate("resourcePack.available.title");
    }
}
