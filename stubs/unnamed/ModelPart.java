// Stand-in for the game engine's model part: its angles about the three axes and its pivot's height.
package unnamed;

public class ModelPart {
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float rotationPointY;
}
