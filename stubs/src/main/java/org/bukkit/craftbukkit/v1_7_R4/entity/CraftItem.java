// CraftBukkit stand-in: a dropped item.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class CraftItem extends CraftEntity implements Item{

	private final ItemStack item;

	public CraftItem(Location location, ItemStack item){
		super(EntityType.DROPPED_ITEM, location);
		this.item = item;
	}

	public ItemStack getItemStack(){
		return item;
	}
}
