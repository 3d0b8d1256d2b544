/*
 * Base for an animated emote whose subclasses supply render and tick; it holds a cooldown timer,
 * reset on construction, whose finish makes the emote available, and a texture path derived from
 * the name.
 */
package unnamed;

import com.lunarclient.bukkitapi.nethandler.shared.LCPacketEmoteBroadcast;

public abstract class Emote
{
	protected final Timer timer;
	
	private final String name;
	private final ResourceLocation texture;
	
	public Emote(String name, Timer timer)
	{
		this.timer = timer;
		this.timer.reset();
		
		this.name = name;
		// Lower-cases the name and drops hyphens and spaces, so "Big-Wave 2" gives
		// client/emote/bigwave2.png.
		this.texture = new ResourceLocation("client/emote/" + name.toLowerCase().replace("-", "").replace(" ", "") + ".png");
	}
	
	public abstract void render(Entity2 entity, ArmPose arm, float delta);
	
	public abstract void tick(Entity2 entity, float delta);
	
	public boolean isAvailable() { return this.timer.isFinished(); }
	
	protected void broadcast(Entity2 entity)
	{
		if (entity == null)
			return;
		
		// Only the local player's own emote is broadcast and cleared.
		if (!entity.getUuid().equals(GameClient.getInstance().api.getUuid()))
			return;
		
		{
			Game.getInstance().getNetwork().sendPacket(new LCPacketEmoteBroadcast(GameClient.getInstance().api.getUuid(), -1));
			
			// Resets the emote ticks and both state flags only when an emote is marked active.
			if (Game.getInstance().getSession().getEmoteState().active)
			{
				GameClient.getInstance().player.emoteTicks = 0;
				
				Game.getInstance().getSession().getEmoteState().active = false;
				Game.getInstance().getSession().getEmoteState().stopping = false;
			}
		}
	}
	
	public String getName() { return this.name; }
	
	public ResourceLocation getTexture() { return this.texture; }
}
