// CraftBukkit stand-in: one world, ticked by hand, and the plug-in that plugin.yml names.
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_7_R4.entity.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

public class CraftServer implements Server, PluginManager, BukkitScheduler{

	private final List<World> worlds = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Recipe> recipes = new ArrayList<>();

	// Enables the plug-in in plugins/<name> in the folder.
	public CraftServer(File folder) throws Exception{
		Bukkit.setServer(this);
		worlds.add(new CraftWorld());
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.initialize(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void tick(){
		for(Entity entity : worlds.get(0).getEntities())
			if(entity instanceof CraftTNTPrimed)
				((CraftTNTPrimed) entity).tick();
		for(Runnable task : tasks)
			task.run();
	}

	// Crafts the recipe the grid's 9 slots match unless CraftItemEvent is cancelled.
	public ItemStack craft(HumanEntity crafter, Material... grid){
		for(Recipe recipe : recipes){
			String[] shape = ((ShapedRecipe) recipe).getShape();
			boolean matches = true;
			for(int i = 0; i < 9; i++){
				ItemStack ingredient = ((ShapedRecipe) recipe).getIngredientMap().get((shape[i / 3] + "   ").charAt(i % 3));
				matches &= grid[i] == (ingredient == null ? Material.AIR : ingredient.getType());
			}
			if(matches){
				CraftItemEvent event = new CraftItemEvent(recipe, crafter);
				callEvent(event);
				return event.isCancelled() ? null : recipe.getResult();
			}
		}
		return null;
	}

	public List<World> getWorlds(){
		return worlds;
	}

	public Collection<? extends Player> getOnlinePlayers(){
		List<Player> players = new ArrayList<>();
		for(Entity entity : worlds.get(0).getEntities())
			if(entity instanceof Player)
				players.add((Player) entity);
		return players;
	}

	/**
	 * Matches only the whole display name, ignoring case; Bukkit's also accepts a player whose
	 * name starts with it.
	 */
	public Player getPlayer(String name){
		for(Player player : getOnlinePlayers())
			if(player.getDisplayName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public boolean addRecipe(Recipe recipe){
		return recipes.add(recipe);
	}

	public PluginManager getPluginManager(){
		return this;
	}

	public BukkitScheduler getScheduler(){
		return this;
	}

	/**
	 * Delay, period and plugin are ignored, and tick() runs every task each time, after the primed
	 * TNT.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		tasks.add(task);
		return tasks.size();
	}

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	/**
	 * Unlike Bukkit, priority and ignoreCancelled are not applied, and a handler's exception is
	 * rethrown instead of logged.
	 */
	public void callEvent(Event event){
		for(Listener listener : listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new IllegalStateException(e);
					}
				}
	}
}
