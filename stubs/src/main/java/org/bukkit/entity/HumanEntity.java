// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.permissions.*;

/**
 * Only a Permission check, unlike Bukkit's.
 */
public interface HumanEntity extends LivingEntity{
	boolean hasPermission(Permission perm);
}
