// Stand-in for the game engine's model part: its angles about the three axes, its pivot, its boxes cut
// from its texture's layout, and drawing them turned about the pivot.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart extends TextureLayout {
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float rotationPointY;
    public float rotationPointX;
    public float rotationPointZ;
    public float scaleZ = 1.0F;
    public final List<ModelBox> boxes = new ArrayList<>();
    private int textureOffsetX;
    private int textureOffsetY;

    public ModelPart() {
    }

    public ModelPart(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this.width = model.textureWidth;
        this.height = model.textureHeight;
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public ModelPart setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void addBox(float x, float y, float z, int sizeX, int sizeY, int sizeZ) {
        this.addBox(x, y, z, sizeX, sizeY, sizeZ, 0.0F);
    }

    public void addBox(float x, float y, float z, int sizeX, int sizeY, int sizeZ, float scale) {
        this.boxes.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, sizeX, sizeY, sizeZ, scale));
    }

    /**
     * Draws every box on each call and has no child parts, unlike the engine's model part, which
     * compiles its boxes into a display list once and also draws its child parts.
     */
    public void render(float scale) {
        GL11.glPushMatrix();
        GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
        GL11.glScalef(1.0F, 1.0F, this.scaleZ);
        for (ModelBox box : this.boxes) {
            box.render(Tessellator.instance, scale);
        }
        GL11.glPopMatrix();
    }
}
