/*
 * Enables the plug-in and announces newly primed TNT. onEnable stores the instance in the static
 * field, registers TNTListener, adds a recipe for each type switched on under explosives.<Type>,
 * and schedules run() every tick. run() fires TNTPrimedEvent for each primed TNT that was not in
 * the previous tick's list, so each one is announced once, however it was primed.
 */
package nabo.MoreTNT;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nabo.MoreTNT.types.ExplosionType;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: registers TNTListener, the enabled types' recipes, and the task that
 * fires TNTPrimedEvent.
 */
public class MoreTNT extends JavaPlugin implements Runnable{

	public static MoreTNT plugin;
	
	public Reflections reflections = new Reflections();
	
	//special TNT blocks placed and not yet primed or broken
	public Set<Block> tntBlocks = new HashSet<Block>();
	
	//primed TNT seen on the last tick
	private List<TNTPrimed> primedTNT = new ArrayList<TNTPrimed>();
	
	@Override
	public void onEnable(){
		plugin = this;
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new TNTListener(this), this);
		
		for(String type : new String[]{"Compression", "Incendiary", "Radar", "Toxic"}){
			if(getConfig().getBoolean("explosives." + type)){
				try{
					// The class is looked up by name as nabo.MoreTNT.types.Type<Name> and needs a
					// public no-argument constructor; any failure only logs a warning and leaves
					// that type without a recipe.
					getServer().addRecipe(((ExplosionType) Class.forName("nabo.MoreTNT.types.Type" + type).newInstance()).getRecipe());
				} catch (Exception e){
					getLogger().warning("No recipe for " + type + " explosives: " + e);
				}
			}
		}
		
		getServer().getScheduler().scheduleSyncRepeatingTask(this, this, 1, 1);
	}
	
	//fires a TNTPrimedEvent for each TNT primed since the last tick
	@Override
	public void run(){
		List<TNTPrimed> found = new ArrayList<TNTPrimed>();
		for(World world : getServer().getWorlds()){
			for(Entity entity : world.getEntities()){
				if(entity instanceof TNTPrimed){
					found.add((TNTPrimed) entity);
					Location location = entity.getLocation();
					if(!primedTNT.contains(entity))
						getServer().getPluginManager().callEvent(new TNTPrimedEvent((TNTPrimed) entity, location.getBlockX(), location.getBlockY(), location.getBlockZ()));
				}
			}
		}
		// Replacing the list rather than adding to it drops TNT that has exploded, so it holds
		// only this tick's entities.
		primedTNT = found;
	}
}
