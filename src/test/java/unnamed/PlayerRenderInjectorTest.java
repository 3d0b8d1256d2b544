/*
 * Checks the renderers that EntityRenderDispatcher.instance holds after ClientFixture.start: a
 * PlayerRenderInjector for EntityPlayer and a WaypointRenderer for LivingEntity2. It also checks
 * that registerRenderer replaces nothing when the player's entry is some other renderer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PlayerRenderInjectorTest {
    @Test
    void atStartTheClientsPlayerRendererTakesThePlayersPlaceInTheRenderManager() {
        ClientFixture.start();
        EntityRenderDispatcher renderManager = EntityRenderDispatcher.instance;
        assertInstanceOf(PlayerRenderInjector.class, renderManager.getRenderer(EntityPlayer.class));
        assertInstanceOf(WaypointRenderer.class, renderManager.getRenderer(LivingEntity2.class));
    }

    @Test
    void withoutThePlayersRendererInAnyMapNothingIsReplaced() {
        ClientFixture.start();
        // The renderer map is found by its field type; as a raw Map it accepts any renderer.
        Map renderers = (Map) ReflectionHelper.getFieldValueOfType(EntityRenderDispatcher.instance, EntityRenderDispatcher.class, Map.class);
        Object injected = renderers.get(EntityPlayer.class);
        RendererBase other = new RendererBase();
        renderers.put(EntityPlayer.class, other);
        PlayerRenderInjector.registerRenderer();
        assertSame(other, renderers.get(EntityPlayer.class));
        // The dispatcher is a shared instance, so the injected renderer is put back for later
        // tests.
        renderers.put(EntityPlayer.class, injected);
    }
}
