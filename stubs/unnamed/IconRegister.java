// Stand-in for the game engine's icon register, which the renderers and blocks are handed on a resource reload.
package unnamed;

public interface IconRegister {
    StatValues registerIcon(String name);
}
