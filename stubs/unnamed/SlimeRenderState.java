// Stand-in for the game engine's magma cube: its size and how far it is squished, this tick and the last.
package unnamed;

public class SlimeRenderState extends EntityLiving {
    public int size = 1;
    public float squish;
    public float prevSquish;

    public int getSize() {
        return this.size;
    }
}
