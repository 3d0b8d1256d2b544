/*
 * Pairs sky light with value 15 and block light with 0.
 */
package unnamed;

public enum LightType {

    Sky(15), Block(0);

    public final int lightValue;

    private LightType(int lightValue) {
        this.lightValue = lightValue;
    }

}
