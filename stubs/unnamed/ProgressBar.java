// Stand-in for the game engine's shader uniform: it keeps the single value that it was set to; its other
// setters keep nothing, as nothing is drawn through it.
package unnamed;

import javax.vecmath.Matrix4f;

public class ProgressBar {
    public float value;

    public ProgressBar() {
    }

    public ProgressBar(String name, int type, int count, ProgressBarListener owner) {
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setRange(float x, float y) {
    }

    public void setScale(float x, float y, float z) {
    }

    public void setBounds(float x, float y, float z, float w) {
    }

    public void setBoundsSafe(float x, float y, float z, float w) {
    }

    public void setBounds(int x, int y, int z, int w) {
    }

    public void setValues(float[] values) {
    }

    public void setMatrix(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
    }

    public void setTransform(Matrix4f matrix) {
    }
}
