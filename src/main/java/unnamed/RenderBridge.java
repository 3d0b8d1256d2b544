/*
 * Keeps one optional, process-wide PathSearchScheduler and forwards render events to it, doing
 * nothing when none is set. setInstance suspends the old scheduler and initialises the new one,
 * discarding it if init throws. createRenderer falls back to a plain ChunkRenderer when no
 * scheduler is installed.
 */
package unnamed;

import java.util.List;

public class RenderBridge
{
	private static PathSearchScheduler instance = null;
	
	public static void setInstance(PathSearchScheduler newInstance)
	{
		// The old scheduler is suspended before being replaced, so two never run at once.
		if(instance != null)
		{
			instance.suspend();
		}
		
		instance = newInstance;
		
		if(instance != null)
		{
			try
			{
				instance.init();
			}
			catch(Exception e)
			{
				// A scheduler whose init fails is dropped, leaving the bridge with none.
				instance = null;
				
				e.printStackTrace();
			}
		}
	}
	
	public static boolean hasInstance()
	{
		return instance != null;
	}
	
	public static PathSearchScheduler getInstance()
	{
		return instance;
	}
	
	public static ChunkRenderer createRenderer(World world, List tileEntities, int x, int y, int z, int displayListBase)
	{
		return instance == null ? new ChunkRenderer(world, tileEntities, x, y, z, displayListBase) : instance.createTask(world, tileEntities, x, y, z, displayListBase);
	}
	
	/**
	 * Unlike the other forwarders, this one has no null check. Any exception it catches clears the
	 * scheduler and returns false.
	 */
	public static boolean processQueue(RenderDispatcher ctx, ChunkCache view, boolean hasChunksInRenderers)
	{
		try
		{
			return instance.processQueue(ctx, view, hasChunksInRenderers);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			setInstance(null);
			
			return false;
		}
	}
	
	public static void update(RenderDispatcher ctx, ChunkCache view)
	{
		if(instance != null)
		{
			instance.update(ctx, view);
		}
	}
	
	public static void resetState()
	{
		if(instance != null)
		{
			instance.markDirty();
		}
	}
	
	public static void adjustFrameTime()
	{
		if(instance != null)
		{
			instance.adjustFrameTime();
		}
	}
	
	public static void flush()
	{
		if(instance != null)
		{
			instance.flush();
		}
	}
	
	public static void kick()
	{
		if(instance != null)
		{
			instance.kick();
		}
	}
	
	/**
	 * Each tick resumes a suspended scheduler.
	 */
	public static void tick()
	{
		if(instance != null)
		{
			instance.resume();
		}
	}
}
