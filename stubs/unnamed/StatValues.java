// Stand-in for the game engine's sprite in a texture atlas: the corners of its cell, the whole atlas by default.
package unnamed;

public class StatValues {
    public float minU;
    public float maxU = 1.0F;
    public float minV;
    public float maxV = 1.0F;

    public float getMinU() {
        return this.minU;
    }

    public float getMaxU() {
        return this.maxU;
    }

    public float getMinV() {
        return this.minV;
    }

    public float getMaxV() {
        return this.maxV;
    }

    // A point of the sprite, counted in sixteenths of its width or height.
    public float getInterpolatedU(double sixteenths) {
        return this.minU + (this.maxU - this.minU) * (float) sixteenths / 16.0F;
    }

    public float getInterpolatedV(double sixteenths) {
        return this.minV + (this.maxV - this.minV) * (float) sixteenths / 16.0F;
    }
}
