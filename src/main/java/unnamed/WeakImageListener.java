/*
 * Holds an entity weakly while its image loads. The loaded image is converted with
 * SkinImageConverter, and the texture location is then set on the entity if it still exists.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;

public class WeakImageListener implements ImageListener {
    public final WeakReference entity;
    public final ResourceLocation location;

    public WeakImageListener(Entity2 entity, ResourceLocation location) {
        // The weak reference lets the entity be collected before loading finishes.
        this.entity = new WeakReference(entity);
        this.location = location;
    }

    @Override
    public BufferedImage transform(BufferedImage original) {
        return new SkinImageConverter().convert(original);
    }

    @Override
    public void onLoaded() {
        Entity2 entity = (Entity2)this.entity.get();
        // A collected entity is skipped without error.
        if(entity != null) {
            entity.setTexture(this.location);
        }
    }
}
