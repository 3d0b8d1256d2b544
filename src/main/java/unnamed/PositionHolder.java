package unnamed;

public class PositionHolder {

    public float x;
    public float y;

    public boolean flagA;
    public boolean flagB;

    public PositionHolder() {
    }

    public void update() {
    }

}
