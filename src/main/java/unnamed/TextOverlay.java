package unnamed;

public class TextOverlay extends ItemContainer {

	public TextOverlay(String s, int i) {
		super(s, false, i);
	}

	public TextOverlay(String s, boolean flag, int i) {
		super(s, flag, i);
	}
}
