// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType{
	DROPPED_ITEM, ARROW, PRIMED_TNT, PLAYER
}
