// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/**
 * Declares only a few of Bukkit's World methods.
 */
public interface World{
	Block getBlockAt(int x, int y, int z);
	List<Entity> getEntities();
	Item dropItem(Location location, ItemStack item);
	void playSound(Location location, Sound sound, float volume, float pitch);
}
