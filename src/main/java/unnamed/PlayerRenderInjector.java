/*
 * Swaps in this class as the EntityPlayer renderer by finding the dispatcher's render-type map
 * through reflection. That map is the first Map field whose EntityPlayer entry is already a
 * Renderer. If none is found, a message is logged and the existing registration stays untouched.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class PlayerRenderInjector extends Renderer {

	public static void registerRenderer() {
		EntityRenderDispatcher rm = EntityRenderDispatcher.instance;
		Map rrmap = findRenderTypeMap(rm);
		if (rrmap == null) {
			PackSources.log("RenderPlayerOF init() failed: RenderManager.MapRenderTypes not found");
		} else {
			PlayerRenderInjector renderPlayerOF = new PlayerRenderInjector();
			// The new renderer is bound to the dispatcher before it is made reachable through the
			// map.
			renderPlayerOF.register(rm);
			rrmap.put(EntityPlayer.class, renderPlayerOF);
		}
	}

	public static Field[] getFieldsOfType(Class cls, Class ft) {
		ArrayList fields = new ArrayList();

		try {
			Field[] declaredFields = cls.getDeclaredFields();

			for (int i = 0; i < declaredFields.length; ++i) {
				Field f = declaredFields[i];
				// Only fields declared exactly as the given type match, so a field declared as
				// HashMap is skipped when asking for Map.
				if (f.getType() == ft) {
					// Needed so that private fields can be read later through get().
					f.setAccessible(true);
					fields.add(f);
				}
			}

			Field[] result = (Field[]) fields.toArray(new Field[fields.size()]);
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	private static Map findRenderTypeMap(EntityRenderDispatcher rm) {
		try {
			Field[] mapFields = getFieldsOfType(EntityRenderDispatcher.class,
					Map.class);

			for (int i = 0; i < mapFields.length; ++i) {
				Map map = (Map) mapFields[i].get(rm);
				// Other Map fields may exist, so the EntityPlayer entry being a Renderer is what
				// picks out the render-type map.
				if (map != null && map.get(EntityPlayer.class) instanceof Renderer) {
					return map;
				}
			}

			return null;
		} catch (Exception e) {
			PackSources.log("Error getting RenderManager.mapRenderTypes");
			PackSources.log(e.getClass().getName() + ": " + e.getMessage());
			return null;
		}
	}
}
