package unnamed;

import java.util.List;

public class ResourcePackAvailableList extends AnimatedShape
{
    public ResourcePackAvailableList(GameClient client, int width, int height, List list)
    {
        super(client, width, height, list);
    }

    @Override
    protected String getTitle()
    {
        return TextSource.translate("resourcePack.available.title");
    }
}
