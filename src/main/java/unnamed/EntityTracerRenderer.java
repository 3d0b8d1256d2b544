/*
 * Draws on-screen markers that point toward named players or toward stored marker positions. The
 * two listeners are subscribed to the event bus only while the renderer is enabled. On each render
 * event, onRender builds the camera position and look direction, then turns every marker into a
 * position relative to that camera. drawEntityMarker projects that position to the screen and pins
 * off-screen targets to an edge. It then draws either an edge triangle or a direction arrow with a
 * distance label. The marker list is cleared when the world unloads.
 */
package unnamed;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EntityTracerRenderer {
	
	/**
	 * Read by gluProject as they stand; this class never writes them, so they must hold the
	 * current modelview and projection matrices before a render event arrives.
	 */
	public FloatBuffer modelviewBuffer = BufferUtils.createFloatBuffer(16);
	public FloatBuffer projectionBuffer = BufferUtils.createFloatBuffer(16);
	
	/**
	 * Raw list whose elements are cast to EntityMarker in onRender and findEntityByName, so
	 * anything else added through getEntities throws ClassCastException there.
	 */
	private List entities;
	private int[] colors = new int[] {
		-15007996,
		-43234,
		-3603713,
		-16580641,
		-8912129,
		-16601345,
		-2786,
		-64828,
		-15629042,
		-10744187
	};
	
	private boolean enabled = false;
	private GameClient minecraft;
	/**
	 * Stored once so that subscribe and unsubscribe get the same instance; a fresh this::onRender
	 * would be a different object.
	 */
	private final Consumer<RenderEvent> renderListener = this::onRender;
	private final Consumer<WorldUnloadEvent> unloadListener = this::onWorldUnload;
	
	public EntityTracerRenderer() {
		this.minecraft = GameClient.getInstance();
		this.entities = new ArrayList();
	}
	
	/**
	 * Straight-line distance from the player's current, non-interpolated position, so it can lag
	 * the interpolated camera by up to one tick.
	 */
	public double distance(double x, double y, double z) {
		double deltaX = x - minecraft.player.posX;
		double deltaY = y - minecraft.player.posY;
		double deltaZ = z - minecraft.player.posZ;
		return Math.sqrt(deltaX*deltaX + deltaY*deltaY + deltaZ*deltaZ);
	}
	
	private void onRender(RenderEvent event) {
		if(entities.isEmpty()) {
			return;
		}
		
		// The viewport is queried every frame so projection follows window resizes.
		IntBuffer viewport = BufferUtils.createIntBuffer(16);
		GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
		float partialTicks = minecraft.getTimer().renderPartialTicks;
		// Camera position is interpolated between the previous and current tick by partialTicks,
		// matching where the frame is drawn.
		float viewX = (float)(minecraft.player.prevPosX + (minecraft.player.posX - minecraft.player.prevPosX) * partialTicks);
		float viewY = (float)(minecraft.player.prevPosY + (minecraft.player.posY - minecraft.player.prevPosY) * partialTicks);
		float viewZ = (float)(minecraft.player.prevPosZ + (minecraft.player.posZ - minecraft.player.prevPosZ) * partialTicks);
		double lookX, lookY, lookZ;
		// Yaw 0, pitch 0 gives (0, 0, 1). lookY depends only on pitch.
		lookX = Math.sin(((minecraft.player.rotationPitch + 90.0f) * Math.PI) / 180.0) * Math.cos(((minecraft.player.rotationYaw + 90.0f) * Math.PI) / 180.0);
		lookY = Math.cos(((minecraft.player.rotationPitch + 90.0f) * Math.PI) / 180.0);
		lookZ = Math.sin(((minecraft.player.rotationPitch + 90.0f) * Math.PI) / 180.0) * Math.sin(((minecraft.player.rotationYaw + 90.0f) * Math.PI) / 180.0);
		Vec3 lookVec = new Vec3(lookX, lookY, lookZ);
		// When thirdPersonView is 2, the look vector is reversed, so the behind-camera test in
		// drawEntityMarker uses the opposite direction.
		if(minecraft.gameSettings.thirdPersonView == 2) {
			lookVec = new Vec3(lookVec.x * -1.0, lookVec.y * -1.0, lookVec.z * -1.0);
		}
		
		Iterator itr = this.entities.iterator();
		while(itr.hasNext()) {
			EntityMarker entity = (EntityMarker) itr.next();
			EntityPlayer entityPlayer = minecraft.world.getPlayer(entity.getName());
			// No loaded player has this name, so the marker's stored position is used until its
			// duration runs out.
			if(entityPlayer == null) {
				// Expired markers are skipped but stay in the list; only onWorldUnload removes
				// them.
				if(System.currentTimeMillis() - entity.getTimestamp() > entity.getDuration()) {
					continue;
				}
				double x = entity.getPosition().getX() - viewX;
				double y = entity.getPosition().getY() - viewY;
				double z = entity.getPosition().getZ() - viewZ;
				double dist = this.distance(entity.getPosition().getX(), entity.getPosition().getY(), entity.getPosition().getZ());
				// Markers beyond the render distance are pulled in to its edge
				double renderMax = minecraft.gameSettings.getFloat(GameSettings.RENDER_DISTANCE) * 16.0f;
				// Example: with renderMax 128 and a marker 256 away along x, the offset (256, 0,
				// 0) becomes (128, 0, 0), so the direction is kept and the length is capped.
				if(dist > renderMax) {
					x = x / dist * renderMax;
					y = y / dist * renderMax;
					z = z / dist * renderMax;
				}
				this.drawEntityMarker(event.getScaler(), entity, (float)x, (float)y, (float)z, viewport, lookVec, (int)dist);
				continue;
			}
			// The player's own marker is never drawn.
			if(entityPlayer == minecraft.player) {
				continue;
			}
			
			float x = (float)(entityPlayer.prevPosX + (entityPlayer.posX - entityPlayer.prevPosX) * partialTicks - viewX);
			// Raised by heightOffset plus one block so the arrow sits above the player rather than
			// at the feet.
			float y = (float)(entityPlayer.prevPosY + (entityPlayer.posY - entityPlayer.prevPosY) * partialTicks - viewY) + entityPlayer.heightOffset + 1.0f;
			float z = (float)(entityPlayer.prevPosZ + (entityPlayer.posZ - entityPlayer.prevPosZ) * partialTicks - viewZ);
			double dist = this.distance(entityPlayer.posX, entityPlayer.posY, entityPlayer.posZ);
			this.drawEntityMarker(event.getScaler(), entity, x, y, z, viewport, lookVec, (int)dist);
		}
	}
	
	private void drawEntityMarker(MapScaler scaler, EntityMarker entity, float x, float y, float z, IntBuffer viewport, Vec3 lookVec, int dist) {
		// The length is kept before normalizing so that a moved point can be put back at the same
		// distance.
		Vec3 relPos = new Vec3(x, y, z);
		double length = relPos.length();
		relPos = relPos.normalize();
		double dot = lookVec.dot(relPos);
		// Targets beside or behind the camera are moved to just inside the view, in their direction
		if(dot <= 0.02) {
			// 89 degrees in radians
			double angle = 1.5533430342749535;
			double sin = Math.sin(angle);
			double cos = Math.cos(angle);
			// Rotating the look vector about the axis perpendicular to both vectors by the angle
			// above gives a direction close to the edge of view on the target's side. The matrix
			// below is the standard axis-angle rotation matrix.
			Vec3 crossVec = lookVec.cross(relPos).normalize();
			double u = crossVec.x;
			double v = crossVec.y;
			double w = crossVec.z;
			double m11 = cos + u*u*(1.0 - cos);
			double m12 = u*v*(1.0 - cos) - w*sin;
			double m13 = u*w*(1.0 - cos) + v*sin;
			double m21 = u*v*(1.0 - cos) + w*sin;
			double m22 = cos + v*v*(1.0 - cos);
			double m23 = v*w*(1.0 - cos) - u*sin;
			double m31 = w*u*(1.0 - cos) - v*sin;
			double m32 = w*v*(1.0 - cos) + u*sin;
			double m33 = cos + w*w*(1.0 - cos);
			double newX = m11 * lookVec.x + m12 * lookVec.y + m13 * lookVec.z;
			double newY = m21 * lookVec.x + m22 * lookVec.y + m23 * lookVec.z;
			double newZ = m31 * lookVec.x + m32 * lookVec.y + m33 * lookVec.z;
			x = (float)(length * newX);
			y = (float)(length * newY);
			z = (float)(length * newZ);
		}
		FloatBuffer proj = BufferUtils.createFloatBuffer(3);
		GLU.gluProject(x, y, z, this.modelviewBuffer, this.projectionBuffer, viewport, proj);
		// gluProject returns window pixels with y counted from the bottom; dividing by getLevels
		// converts them to scaled GUI units.
		x = proj.get(0) / scaler.getLevels();
		y = proj.get(1) / scaler.getLevels();
		ArrowEdge edge = null;
		int arrowWidth = 8;
		int arrowHeight = 10;
		int offset = -4 - arrowHeight;
		// dy below zero means the point is above the top edge. dy greater than height minus
		// arrowHeight means it is within arrowHeight of the bottom.
		float dy = scaler.getHeight() - y;
		if(dy < 0.0f) {
			edge = ArrowEdge.TOP;
			y = scaler.getHeight() - 6;
		} else if(dy > scaler.getHeight() - arrowHeight) {
			edge = ArrowEdge.BOTTOM;
			y = 6.0f;
		}
		float dx = x - arrowWidth;
		// The horizontal check runs second, so a point past both a corner's edges gets LEFT or
		// RIGHT while keeping its clamped y. Example: with width 320 and x 330, edge is RIGHT and
		// x becomes 314.
		if(dx < 0.0f) {
			edge = ArrowEdge.LEFT;
			x = 6.0f;
		} else if(x > scaler.getWidth() - arrowWidth) {
			edge = ArrowEdge.RIGHT;
			x = scaler.getWidth() - 6;
		}
		GL11.glPushMatrix();
		// The GUI origin is top-left, so y is flipped here.
		GL11.glTranslatef(x, scaler.getHeight() - y, 0.0f);
		if(edge != null) {
			if(((Boolean)Game.getInstance().getSettings().tracerSetting.getValue())) {
				this.drawEdgeIndicator(entity, edge, 0, 0);
			}
		} else {
			this.drawDirectionArrow(entity, arrowWidth, offset, arrowHeight);
			// The label is drawn below the arrow, and only for targets more than 40 blocks away.
			if(dist > 40 && ((Boolean)Game.getInstance().getSettings().nameSetting.getValue())) {
				this.minecraft.fontRenderer.drawString("(" + dist + "m)", 0, arrowHeight, 0xffffffff);
			}
		}
		GL11.glPopMatrix();
	}
	
	/**
	 * Each case sends four vertices with the tip repeated, so the quad draws as a triangle. Its
	 * tip points toward the edge, for example to (-4, 0) for LEFT.
	 */
	private void drawEdgeIndicator(EntityMarker entity, ArrowEdge edge, float x, float y) {
		Tessellator tessellator = Tessellator.instance;
		float alpha = 0.66f;
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		BlendState.setBlendFunc(770, 771, 1, 0);
		// Local markers are always blue; others use the marker's own colour, both at alpha 0.66.
		if(entity.isLocal()) {
			GL11.glColor4f(0.0f, 0.0f, 1.0f, alpha);
		} else {
			Color color = entity.getColor();
			GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, alpha);
		}
		float width = 8.0f;
		float height = 10.0f;
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0.0f);
		switch(edge) {
		case LEFT:
			tessellator.startDrawingQuads();
			tessellator.addVertex(width / 2.0f, height / 2.0f, 0.0);
			tessellator.addVertex(- width / 2.0f, 0.0, 0.0);
			tessellator.addVertex(width / 2.0f, - height / 2.0f, 0.0);
			tessellator.addVertex(- width / 2.0f, 0, 0.0);
			tessellator.draw();
			break;
		case RIGHT:
			tessellator.startDrawingQuads();
			tessellator.addVertex(- width / 2.0f, height / 2.0f, 0.0);
			tessellator.addVertex(width / 2.0f, 0.0, 0.0);
			tessellator.addVertex(- width / 2.0f, - height / 2.0f, 0.0);
			tessellator.addVertex(width / 2.0f, 0, 0.0);
			tessellator.draw();
			break;
		case BOTTOM:
			tessellator.startDrawingQuads();
			tessellator.addVertex(-width / 2.0f, - height / 2.0f, 0.0);
			tessellator.addVertex(0.0, height / 2.0f, 0.0);
			tessellator.addVertex(width / 2.0f, - height / 2.0f, 0.0);
			tessellator.addVertex(0.0, height / 2.0f, 0.0);
			tessellator.draw();
			break;
		case TOP:
			tessellator.startDrawingQuads();
			tessellator.addVertex(- width / 2.0f, height / 2.0f, 0.0);
			tessellator.addVertex(0.0, - height / 2.0f, 0.0);
			tessellator.addVertex(width / 2.0f, height / 2.0f, 0.0);
			tessellator.addVertex(0.0, - height / 2.0f, 0.0);
			tessellator.draw();
			break;
		default:
			break;
		}
		GL11.glPopMatrix();
		GL11.glEnable(3553);
		GL11.glDisable(3042);
	}
	
	/**
	 * Draws two thin rectangles at right angles, tilted 45 degrees and scaled to 0.6. The y
	 * parameter shifts both bars along the rotated axis; the caller passes -14.
	 */
	private void drawDirectionArrow(EntityMarker entity, float width, float y, float height) {
		Tessellator tessellator = Tessellator.instance;
		float alpha = 0.66f;
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		BlendState.setBlendFunc(770, 771, 1, 0);
		if(entity.isLocal()) {
			GL11.glColor4f(0.0f, 0.0f, 1.0f, alpha);
		} else {
			Color color = entity.getColor();
			GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, alpha);
		}
		GL11.glPushMatrix();
		GL11.glScalef(0.6f, 0.6f, 0.6f);
		GL11.glRotatef(45.0f, 0.0f, 0.0f, 1.0f);
		GL11.glTranslatef(width*2, 0.0f, 0.0f);
		GL11.glRotatef(90.0f, 0.0f, 0.0f, -1.0f);
		tessellator.startDrawingQuads();
		tessellator.addVertex(-width, y, 0.0);
		tessellator.addVertex(-width, y + height / 2.0f, 0.0);
		tessellator.addVertex(width, y + height / 2.0f, 0.0);
		tessellator.addVertex(width, y, 0.0);
		tessellator.draw();
		
		// The second rotation and translation build on the first, so the second bar is placed
		// relative to the first bar's frame.
		GL11.glRotatef(90.0f, 0.0f, 0.0f, -1.0f);
		GL11.glTranslatef(width*2+1.0f, height/2 +1.0f, 0.0f);
		tessellator.startDrawingQuads();
		tessellator.addVertex(-width/2 + 1.0f, y, 0.0);
		tessellator.addVertex(-width/2 + 1.0f, y + height / 2.0f, 0.0);
		tessellator.addVertex(width, y + height / 2.0f, 0.0);
		tessellator.addVertex(width, y, 0.0);
		tessellator.draw();
		GL11.glPopMatrix();
		GL11.glEnable(3553);
		GL11.glDisable(3042);
	}
	
	/**
	 * Returns the live list, so callers add and remove markers directly.
	 */
	public List getEntities() {
		return this.entities;
	}
	
	private void onWorldUnload(WorldUnloadEvent event) {
		this.entities.clear();
	}
	
	/**
	 * Linear search by exact name; returns the first match in list order, or null when none
	 * matches.
	 */
	public EntityMarker findEntityByName(String name) {
		Iterator itr = this.entities.iterator();
		while(itr.hasNext()) {
			EntityMarker entity = (EntityMarker) itr.next();
			if(entity.getName().equals(name)) {
				return entity;
			}
		}
		return null;
	}
	
	/**
	 * Returns the array itself, so writes by callers change it for every user.
	 */
	public int[] getColors() {
		return this.colors;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * Subscribes or unsubscribes only on a real change of state, so repeated calls with the same
	 * value never register a listener twice.
	 */
	public void setEnabled(boolean b) {
		if(b && !this.enabled) {
			this.enabled = true;
			Game.getInstance().getEventBus().subscribe(RenderEvent.class, this.renderListener);
			Game.getInstance().getEventBus().subscribe(WorldUnloadEvent.class, this.unloadListener);
		} else if(!b && this.enabled) {
			this.enabled = false;
			Game.getInstance().getEventBus().unsubscribe(RenderEvent.class, this.renderListener);
			Game.getInstance().getEventBus().unsubscribe(WorldUnloadEvent.class, this.unloadListener);
		}
	}
}
