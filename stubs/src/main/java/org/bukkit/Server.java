// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

/**
 * Declares only a few of Bukkit's Server methods.
 */
public interface Server{
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	boolean addRecipe(Recipe recipe);
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	List<World> getWorlds();
}
