// Stand-in for the game engine's shader program: its uniforms by name (the blur's "Progress").
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ShaderManager {
    private final Map<String, ProgressBar> uniforms = new HashMap<>();

    public ShaderManager() {
        this.uniforms.put("Progress", new ProgressBar());
    }

    public ProgressBar getComponent(String name) {
        return this.uniforms.get(name);
    }
}
