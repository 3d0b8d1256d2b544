package unnamed;

public interface Projectile {

	void drawQuad(double x1, double y1, double x2, float u, float v);
	
}
