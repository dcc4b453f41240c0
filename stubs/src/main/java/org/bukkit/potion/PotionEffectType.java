// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffectType{

	/**
	 * Three types only, without ids or names.
	 */
	public static final PotionEffectType CONFUSION = new PotionEffectType(), POISON = new PotionEffectType(), BLINDNESS = new PotionEffectType();
}
