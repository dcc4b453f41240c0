// CraftBukkit stand-in: a flying arrow.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;

public class CraftArrow extends CraftEntity implements Projectile{

	public CraftArrow(Location location){
		super(EntityType.ARROW, location);
	}

	/**
	 * Fires ProjectileHitEvent whenever called, not on a real impact.
	 */
	public void hit(){
		Bukkit.getServer().getPluginManager().callEvent(new ProjectileHitEvent(this));
	}
}
