// Stand-in for the realms library's button: the game's button that stands for it on the proxy screen.
package net.minecraft.realms;

import unnamed.ButtonImpl;
import unnamed.ClickEvent2;

public class RealmsButton {
    private final ButtonImpl proxy;

    public RealmsButton(int id, int x, int y, int width, int height, String text) {
        this.proxy = new ButtonImpl(id, x, y, width, height, text);
    }

    // The game's button that stands for this one.
    public ClickEvent2 lIllIllIIIIlllllIllIIlIlI() {
        return this.proxy;
    }
}
