// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only a few of Bukkit's materials.
 */
public enum Material{
	AIR, STONE, TNT, FIRE, LAVA, DISPENSER, DIAMOND, PAPER, COAL, BLAZE_POWDER, REDSTONE, SPIDER_EYE;

	public static Material getMaterial(String name){
		try{
			return valueOf(name);
		}catch(IllegalArgumentException e){
			return null;
		}
	}
}
