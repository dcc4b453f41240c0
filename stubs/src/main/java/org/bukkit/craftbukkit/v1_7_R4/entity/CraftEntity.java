// CraftBukkit stand-in: an entity, in its world from its creation until removed.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_7_R4.*;
import org.bukkit.entity.*;

public class CraftEntity extends CraftMetadatable implements Entity{

	private final EntityType type;
	private final Location location;

	/**
	 * Entities are equal only by identity here; CraftBukkit's compare entity ids.
	 */
	public CraftEntity(EntityType type, Location location){
		this.type = type;
		this.location = location;
		((CraftWorld) location.getWorld()).entities.add(this);
	}

	public EntityType getType(){
		return type;
	}

	public Location getLocation(){
		return location;
	}

	public World getWorld(){
		return location.getWorld();
	}

	public void remove(){
		((CraftWorld) location.getWorld()).entities.remove(this);
	}
}
