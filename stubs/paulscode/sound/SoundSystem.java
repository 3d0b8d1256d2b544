// Stand-in for paulscode's sound system: its library of named sources (open here, protected in paulscode). It plays nothing.
package paulscode.sound;

public class SoundSystem {
    public Library soundLibrary = new Library();
}
