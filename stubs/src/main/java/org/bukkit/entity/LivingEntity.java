// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.potion.*;

/**
 * Only potion effects, unlike Bukkit's.
 */
public interface LivingEntity extends Entity{
	boolean addPotionEffect(PotionEffect effect);
}
