/*
 * Getters for a part's pose, visibility, count, offsets and per-axis scales; the Z offset is an
 * OffsetSpec.
 */
package unnamed;

public interface PartGeometry {
    ResourceLocation getPose();

    boolean isVisible();

    int getCount();

    float getOffsetX();

    float getOffsetY();

    float getScaleX();

    float getScaleY();

    float getScaleZ();

    OffsetSpec getOffsetZ();
}
