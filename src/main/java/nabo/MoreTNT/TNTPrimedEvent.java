/*
 * Carries a primed TNT and the block coordinates MoreTNT.run found it in.
 */
package nabo.MoreTNT;

import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired for each primed TNT on its first tick, with the block it was primed in.
 */
public class TNTPrimedEvent extends Event{

	private static final HandlerList handlers = new HandlerList();
	
	public TNTPrimed tnt;
	public int x, y, z;
	
	public TNTPrimedEvent(TNTPrimed tnt, int x, int y, int z){
		this.tnt = tnt;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public HandlerList getHandlers(){
		return handlers;
	}
	
	/**
	 * Bukkit finds this static method by name, and it must return the same list as getHandlers.
	 */
	public static HandlerList getHandlerList(){
		return handlers;
	}
}
