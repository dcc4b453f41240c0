// CraftBukkit stand-in: primed TNT.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_7_R4.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;

public class CraftTNTPrimed extends CraftEntity implements TNTPrimed{

	private int fuseTicks = 80;

	public CraftTNTPrimed(Location location){
		super(EntityType.PRIMED_TNT, location);
	}

	public int getFuseTicks(){
		return fuseTicks;
	}

	public void setFuseTicks(int fuseTicks){
		this.fuseTicks = fuseTicks;
	}

	// At the fuse's end: ExplosionPrimeEvent, then a plain explosion unless it is cancelled.
	public void tick(){
		if(--fuseTicks <= 0){
			remove();
			ExplosionPrimeEvent event = new ExplosionPrimeEvent(this);
			Bukkit.getServer().getPluginManager().callEvent(event);
			if(!event.isCancelled())
				((CraftWorld) getWorld()).explode(getLocation(), 4);
		}
	}
}
