// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * Carries no radius or fire flag, unlike Bukkit's.
 */
public class ExplosionPrimeEvent extends Event{

	private final Entity entity;

	public ExplosionPrimeEvent(Entity entity){
		this.entity = entity;
	}

	public Entity getEntity(){
		return entity;
	}

	public EntityType getEntityType(){
		return entity.getType();
	}
}
