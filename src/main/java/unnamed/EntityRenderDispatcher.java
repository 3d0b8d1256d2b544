/*
 * Keeps a table from entity classes to renderer objects and draws each entity with the renderer
 * found for its class. getRenderer climbs the superclass chain when a class has no entry of its
 * own, and stores the result for that class. setupRender runs once per frame and stores the view
 * state: world, textures, font, the interpolated camera angle and the interpolated viewer
 * position. shouldRender then interpolates the entity's own position, sets its lightmap
 * coordinates and calls renderEntity. renderEntity runs doRender, then doShadow, then, if enabled,
 * the debug hitbox.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.RenderEntries.*;

public class EntityRenderDispatcher {
	/**
	 * Raw map from Class to RendererBase. It holds the entries added in the constructor plus the
	 * subclass entries that getRenderer adds on lookup.
	 */
	private Map renderers;
	/**
	 * Single shared dispatcher, since the constructor is private.
	 */
	public static EntityRenderDispatcher instance = new EntityRenderDispatcher();
	private FontRenderer font;
	/**
	 * Static offsets subtracted from interpolated world positions in shouldRender, so renderers
	 * receive coordinates relative to these values.
	 */
	public static double renderPosX;
	public static double renderPosY;
	public static double renderPosZ;
	public TextureManager textureManager;
	public FontRenderer fontRenderer;
	public World world;
	public ChunkCache viewEntity;
	public Entity3 pointedEntity;
	public float entityYaw;
	public float entityPitch;
	public GameSettings renderSettings;
	public double viewX;
	public double viewY;
	public double viewZ;
	/**
	 * When true, renderEntity draws a box outline for each visible entity, except on forced calls.
	 */
	public static boolean debugBoxes;

	private EntityRenderDispatcher() {
		renderers = new HashMap<>();
		this.renderers.put(EntityClassKeyA.class, new EntityRenderer01());
		this.renderers.put(EntityClassKeyB.class, new EntityRenderer02());
		this.renderers.put(PigEntity.class, new PigRenderer(new PigModel(), new PigModel(0.5f), 0.7f));
		this.renderers.put(EntityClass04.class, new EntityRenderer04(new Helper04(), new Helper05(), 0.7f));
		this.renderers.put(EntityClass05.class, new EntityRenderer05(new Helper06(), 0.7f));
		this.renderers.put(EntityClass06.class, new EntityRenderer06(new Helper06(), 0.7f));
		this.renderers.put(EntityClass07.class, new EntityRenderer07(new Helper08(), new Helper08(), 0.5f));
		this.renderers.put(EntityClass08.class, new EntityRenderer08(new Helper09(), 0.3f));
		this.renderers.put(EntityClass09.class, new EntityRenderer09(new Helper10(), 0.4f));
		this.renderers.put(EntityClass10.class, new EntityRenderer10());
		this.renderers.put(EntityClass11.class, new EntityRenderer11());
		this.renderers.put(EntityClass12.class, new EntityRenderer12());
		this.renderers.put(EntityClass13.class, new EntityRenderer13());
		this.renderers.put(EntityClass14.class, new EntityRenderer14());
		this.renderers.put(EntityClass15.class, new EntityRenderer15());
		this.renderers.put(EntityClass16.class, new EntityRenderer16());
		this.renderers.put(EntityClass17.class, new EntityRenderer17());
		this.renderers.put(EntityClass18.class, new EntityRenderer18(new Helper11(16), new Helper11(0), 0.25f));
		this.renderers.put(EntityClass19.class, new EntityRenderer19());
		this.renderers.put(EntityPlayer.class, new Renderer());
		this.renderers.put(ScaledMobEntity.class, new ZombieRenderer(new Helper12(), 0.5f, 6.0f));
		this.renderers.put(EntityClass22.class, new EntityRenderer22());
		this.renderers.put(EntityClass23.class, new EntityRenderer23(new Helper13(), 0.7f));
		this.renderers.put(EntityClass24.class, new EntityRenderer24());
		this.renderers.put(EntityClass25.class, new EntityRenderer25());
		this.renderers.put(EntityClass26.class, new EntityRenderer26());
		this.renderers.put(EntityClass27.class, new EntityRenderer27());
		this.renderers.put(EntityClass28.class, new EntityRenderer28());
		this.renderers.put(EntityClass29.class, new EntityRenderer29());
		this.renderers.put(Entity3.class, new EntityRenderer30());
		this.renderers.put(EntityClass31.class, new EntityRenderer31());
		this.renderers.put(EntityClass32.class, new EntityRenderer32());
		this.renderers.put(EntityClass33.class, new EntityRenderer33());
		this.renderers.put(EntityClass34.class, new EntityRenderer34());
		this.renderers.put(EntityClass43.class, new EntityRenderer43(Items2.entityClass43Item));
		this.renderers.put(EntityClass44.class, new EntityRenderer43(Items2.entityClass44Item));
		this.renderers.put(EntityClass45.class, new EntityRenderer43(Items2.entityClass45Item));
		this.renderers.put(EntityClass46.class, new EntityRenderer43(Items2.entityClass46Item));
		this.renderers.put(EntityClass47.class,
				new EntityRenderer43(Items2.entityClass47Item, 16384));
		this.renderers.put(EntityClass48.class, new EntityRenderer43(Items2.entityClass48Item));
		this.renderers.put(EntityClass49.class, new EntityRenderer43(Items2.entityClass49Item));
		this.renderers.put(ExplosiveFireball.class, new SpriteRenderer(2.0f));
		this.renderers.put(EntityClass51.class, new SpriteRenderer(0.5f));
		this.renderers.put(EntityClass52.class, new EntityRenderer52());
		this.renderers.put(EntityClass53.class, new EntityRenderer53());
		this.renderers.put(EntityClass54.class, new EntityRenderer54());
		this.renderers.put(EntityClass55.class, new EntityRenderer55());
		this.renderers.put(EntityClass56.class, new EntityRenderer56());
		this.renderers.put(EntityClass57.class, new EntityRenderer57());
		this.renderers.put(EntityClass58.class, new EntityRenderer58());
		this.renderers.put(EntityClass59.class, new EntityRenderer59());
		this.renderers.put(EntityClass60.class, new EntityRenderer60());
		this.renderers.put(EntityClass61.class, new EntityRenderer61());
		this.renderers.put(EntityClass72.class, new EntityRenderer72(new Helper14(), 0.75f));
		this.renderers.put(EntityClass73.class, new EntityRenderer73());
		this.renderers.put(EntityEnderman.class, new EndermanRenderer());
		this.renderers.put(LivingEntity.class, new SkeletonRenderer());
		this.renderers.put(SlimeRenderState.class, new SlimeRenderer());
		// Registration runs only after the table is fully built, so each renderer is handed a
		// dispatcher whose table is complete.
		for (RendererBase renderer : (Collection<RendererBase>) this.renderers.values()) {
			renderer.register(this);
		}
	}

	/**
	 * Falls back to the superclass's renderer and stops at Entity3, which has its own entry. For
	 * example, an unregistered subclass of PigEntity misses here, recurses to PigEntity, gets the
	 * PigRenderer and stores it under its own class, so the next lookup is a single map hit.
	 */
	public RendererBase getRenderer(Class c) {
		RendererBase renderer = (RendererBase) this.renderers.get(c);
		// unregistered classes inherit the renderer of their nearest registered superclass
		if (renderer == null && c != Entity3.class) {
			renderer = getRenderer(c.getSuperclass());
			this.renderers.put(c, renderer);
		}
		return renderer;
	}

	public RendererBase getRenderer(Entity3 entity) {
		return getRenderer(entity.getClass());
	}

	/**
	 * Must run before entities are drawn, because renderEntity draws nothing while textureManager
	 * is null.
	 */
	public void setupRender(World world, TextureManager textureManager,
			FontRenderer fontRenderer, ChunkCache viewer,
			Entity3 pointedEntity, GameSettings settings, float partialTicks) {
		this.world = world;
		this.textureManager = textureManager;
		this.renderSettings = settings;
		this.viewEntity = viewer;
		this.pointedEntity = pointedEntity;
		// getFont returns this value.
		this.font = fontRenderer;
		if (viewer.isSleeping()) {
			if (world.getBlock(MathHelper.floor(viewer.posX),
					MathHelper.floor(viewer.posY),
					MathHelper.floor(viewer.posZ)) == Blocks.bed) {
				// For a sleeper in a bed, the yaw comes from the low two bits of the block
				// metadata. For example, metadata 1 gives 1*90+180 = 270. If the viewer sleeps on
				// any other block, yaw and pitch keep their previous values.
				this.entityYaw = (world.getBlockMetadata(MathHelper.floor(viewer.posX),
						MathHelper.floor(viewer.posY),
						MathHelper.floor(viewer.posZ)) & 3) * 90 + 180;
				this.entityPitch = 0.0f;
			}
		} else {
			MouseLookCamera state = Game.getInstance().getCamera();
			if (state.enabled) {
				// Blends from the camera's delta value toward its current value by partialTicks,
				// in the same way as the rotation branch below.
				this.entityYaw = state.yawDelta
						+ (state.yaw - state.yawDelta) * partialTicks;
				this.entityPitch = state.pitchDelta
						+ (state.pitch - state.pitchDelta) * partialTicks;
			} else {
				this.entityYaw = viewer.prevRotationYaw
						+ (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
				this.entityPitch = viewer.prevRotationPitch + (viewer.rotationPitch
						- viewer.prevRotationPitch) * partialTicks;
			}
		}
		// View mode 2 turns the angle around by 180 degrees.
		if (settings.thirdPersonView == 2) {
			this.entityYaw += 180.0f;
		}
		// Linear interpolation between ticks. For example, prevPosX 10, posX 12 and partialTicks
		// 0.25 give 10.5.
		this.viewX = viewer.prevPosX
				+ (viewer.posX - viewer.prevPosX) * partialTicks;
		this.viewY = viewer.prevPosY
				+ (viewer.posY - viewer.prevPosY) * partialTicks;
		this.viewZ = viewer.prevPosZ
				+ (viewer.posZ - viewer.prevPosZ) * partialTicks;
	}

	public boolean shouldRender(Entity3 entity, float partialTicks) {
		return shouldRender(entity, partialTicks, false);
	}

	/**
	 * Returns whatever renderEntity returns.
	 */
	public boolean shouldRender(Entity3 entity, float partialTicks, boolean force) {
		// On an entity's first tick, the previous position is set to the current one, so the first
		// frame does not interpolate from an old position.
		if (entity.ticksExisted == 0) {
			entity.prevPosX = entity.posX;
			entity.prevPosY = entity.posY;
			entity.prevPosZ = entity.posZ;
		}
		double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		double y = entity.prevPosY + (entity.posY - entity.prevPosY)
				* partialTicks;
		double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ)
				* partialTicks;
		float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
		int brightness = entity.getBrightnessForRender(partialTicks);
		if (entity.isBurning()) {
			// Burning entities use a fixed value. Split below, 15728880 gives 240 for both parts.
			brightness = 15728880;
		}
		// Packed light: the remainder by 65536 is the block part and the quotient is the sky part.
		// They are passed as the second texture unit's coordinates.
		int blockLight = brightness % 65536;
		int skyLight = brightness / 65536;
		BlendState.glMultiTexCoord2f(BlendState.GL_TEXTURE1, (((float) blockLight) / 1.0f),
				(((float) skyLight) / 1.0f));
		// Resets the colour to opaque white, so an earlier tint does not carry into this entity.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		return renderEntity(entity, x - EntityRenderDispatcher.renderPosX, y - EntityRenderDispatcher.renderPosY,
				z - EntityRenderDispatcher.renderPosZ, yaw, partialTicks, force);
	}

	public boolean renderEntity(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
		return renderEntity(entity, x, y, z, yaw, partialTicks, false);
	}

	/**
	 * Returns true when the entity was drawn, when it was skipped for an active shadow, or when
	 * textureManager is null. It returns false only when no renderer is found while textures are
	 * set.
	 */
	public boolean renderEntity(Entity3 entity, double x, double y, double z, float yaw, float partialTicks,
			boolean force) {
		try {
			RendererBase renderer = getRenderer(entity);
			if (renderer != null && this.textureManager != null) {
				// When isShadowActive is true, unforced calls skip the entity but still report
				// true.
				if (renderer.isShadowActive() && !force) {
					return true;
				}
				try {
					renderer.doRender(entity, x, y, z, yaw, partialTicks);
				} catch (Throwable e) {
					// Each stage wraps its failure with its own message. The outer catch below
					// also catches that RenderException and wraps it again, adding the entity's
					// crash details.
					throw new RenderException(ErrorReport.create(e, "Rendering entity in world"));
				}
				try {
					renderer.doShadow(entity, x, y, z, yaw, partialTicks);
				} catch (Throwable e) {
					throw new RenderException(ErrorReport.create(e, "Post-rendering entity in world"));
				}
				if (EntityRenderDispatcher.debugBoxes && !entity.isInvisible() && !force) {
					try {
						renderHitbox(entity, x, y, z, yaw, partialTicks);
						return true;
					} catch (Throwable e) {
						throw new RenderException(ErrorReport.create(e, "Rendering entity hitbox in world"));
					}
				} else {
					return true;
				}
			} else {
				if (this.textureManager == null) {
					return true;
				}
				return false;
			}
		} catch (Throwable e) {
			ErrorReport report = ErrorReport.create(e, "Rendering entity in world");
			entity.addEntityCrashInfo(report.addCategory("Entity being rendered"));
			throw new RenderException(report);
		}
	}

	/**
	 * Draws the entity's bounding box centred on x and z, from its feet at y to y plus its height.
	 * For example, width 0.6 spans 0.3 on each side. Depth writes are turned off during the draw
	 * and turned back on at the end.
	 */
	private void renderHitbox(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glDepthMask(false);
		GL11.glDisable(3553);
		GL11.glDisable(2896);
		GL11.glDisable(2884);
		GL11.glDisable(3042);
		float halfWidth = entity.width / 2.0f;
		AxisAlignedBB axisalignedbb = AxisAlignedBB.create(x - halfWidth, y, z
				- halfWidth, x + halfWidth, y + entity.height, z + halfWidth);
		BoxRenderer.draw(axisalignedbb, 16777215);
		GL11.glEnable(3553);
		GL11.glEnable(2896);
		GL11.glEnable(2884);
		GL11.glDisable(3042);
		GL11.glDepthMask(true);
	}

	/**
	 * Replaces only the world and leaves the other per-frame state as it is.
	 */
	public void setWorld(World world) {
		this.world = world;
	}

	/**
	 * Squared distance from the interpolated view position, with no square root. For example, an
	 * offset of (3, 4, 0) gives 25, so callers compare it against squared limits.
	 */
	public double getDistanceSq(double x, double y, double z) {
		double dx = x - this.viewX;
		double dy = y - this.viewY;
		double dz = z - this.viewZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public FontRenderer getFont() {
		return this.font;
	}

	/**
	 * Passes the icon register to every value in the table. A renderer stored under several keys,
	 * such as subclass entries added by getRenderer, is called once per key.
	 */
	public void onResourceManagerReload(IconRegister iconRegister) {
		for (RendererBase renderer : (Collection<RendererBase>) this.renderers.values()) {
			renderer.onResourceManagerReload(iconRegister);
		}
	}
}
