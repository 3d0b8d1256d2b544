// Stand-in for the realms library's screen: the game reaches it through its proxy screen
// (unnamed.RealmsScreenProxy). It keeps the calls that reached it, in order, so that they can be read back.
package net.minecraft.realms;

import java.util.ArrayList;
import java.util.List;

import unnamed.RealmsScreenProxy;

public class RealmsScreen {
    public final List<String> calls = new ArrayList<>();
    private final RealmsScreenProxy proxy = new RealmsScreenProxy(this);

    public RealmsScreenProxy getProxy() {
        return this.proxy;
    }

    public void init() {
        this.calls.add("init");
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        this.calls.add("render " + mouseX + " " + mouseY);
    }

    public void tick() {
        this.calls.add("tick");
    }

    public void buttonClicked(int id) {
        this.calls.add("button " + id);
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        this.calls.add("mouse down " + mouseX + " " + mouseY + " " + button);
    }

    // The mouse's released button.
    public void lIllIllIIIIlllllIllIIlIlI(int mouseX, int mouseY, int button) {
        this.calls.add("mouse up " + mouseX + " " + mouseY + " " + button);
    }

    // The mouse moved with a button held.
    public void lIllIllIIIIlllllIllIIlIlI(int mouseX, int mouseY, int button, long time) {
        this.calls.add("mouse drag " + mouseX + " " + mouseY + " " + button);
    }

    // A part of a texture drawn at x, y.
    public void lIllIllIIIIlllllIllIIlIlI(int x, int y, int textureX, int textureY, int width, int height) {
        this.calls.add("blit " + x + " " + y);
    }

    // The screen's own tick, before the game's.
    public void llllIIIllIllIllIIIllIllII() {
        this.calls.add("update");
    }

    // The mouse's input, before the game's.
    public void IlIlllIIIIlIllIlllIIlIIIl() {
        this.calls.add("mouse input");
    }

    public void keyPressed(char typedChar, int keyCode) {
        this.calls.add("key " + keyCode);
    }

    public void confirmResult(boolean result, int id) {
        this.calls.add("confirm " + result + " " + id);
    }

    public void removed() {
        this.calls.add("removed");
    }
}
