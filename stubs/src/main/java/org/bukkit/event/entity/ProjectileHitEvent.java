// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * Extends Event directly, where Bukkit extends EntityEvent.
 */
public class ProjectileHitEvent extends Event{

	private final Projectile entity;

	public ProjectileHitEvent(Projectile entity){
		this.entity = entity;
	}

	public Projectile getEntity(){
		return entity;
	}
}
