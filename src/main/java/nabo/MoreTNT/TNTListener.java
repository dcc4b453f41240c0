package nabo.MoreTNT;

import nabo.MoreTNT.types.ExplosionType;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.material.Dispenser;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.permissions.Permission;

/**
 * Carries a special TNT's type from its item lore, through block metadata, onto the primed TNT,
 * and finally to a Type<Name> class when it explodes.
 */
public class TNTListener implements Listener{

	MoreTNT plugin;
	
	public TNTListener(MoreTNT plugin){
		this.plugin = plugin;
	}
	
	//explosion of explosives. This is what actually does stuff
	@EventHandler
	public void onExplosivePrimed(ExplosionPrimeEvent event){
		if(event.getEntityType() == EntityType.PRIMED_TNT){
			TNTPrimed tnt = (TNTPrimed)event.getEntity();
			if(tnt.hasMetadata("TNTType")){
				try{
					// Removing " Explosive" turns lore like "Incendiary Explosive" into
					// "Incendiary", which is both the config key and the class name suffix.
					String type = tnt.getMetadata("TNTType").get(0).asString().replace(" Explosive", "");
					// A type missing from the config reads as false, so its TNT explodes as
					// vanilla TNT.
					if(plugin.getConfig().getBoolean("explosives." + type)){
						// Any failure here, such as no matching class or a failed cast, is caught,
						// and the event stays uncancelled unless onExplode already cancelled it.
						Class<?> typeClass = Class.forName("nabo.MoreTNT.types.Type" + type);
						// A new instance is made for every explosion, so type classes need a
						// public no-argument constructor.
						ExplosionType explosion = (ExplosionType) typeClass.newInstance();
						explosion.onExplode(event);
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	//add metadata so we know what type to use on explode
	@EventHandler
	/**
	 * Main function for that listener.
	 * Checks if underlying block is special TNT and
	 * adds related metadata to prime TNT based on
	 * that.
	 * @param event The TNTPrimedEvent triggered
	 */
	public void onTNTPrimed(TNTPrimedEvent event){
		// This is the block the TNT was primed from, which holds the metadata set on placement or
		// dispensing.
		Block b = event.tnt.getWorld().getBlockAt(event.x, event.y, event.z);
		
		plugin.tntBlocks.remove(b);
		
		if(b.hasMetadata("TNTType")){
			event.tnt.setMetadata("TNTType", b.getMetadata("TNTType").get(0));
			
			// The fuse comes from options.<type>.fuse, and a missing key reads as 0 ticks.
			event.tnt.setFuseTicks(plugin.getConfig().getInt("options." + b.getMetadata("TNTType").get(0).asString().replace(" Explosive", "") + ".fuse"));
		}
		
		if(b.hasMetadata("Player"))
			event.tnt.setMetadata("Player", b.getMetadata("Player").get(0));
		
		// Cleared after copying so a later TNT at the same position does not inherit this type or
		// owner.
		b.removeMetadata("TNTType", plugin);
		b.removeMetadata("Player", plugin);
	}
	
	//adds metadata to block so the tnt primed event knows what type of explosive is being primed
	@EventHandler
	/**
	 * Main function for that listener.
	 * Checks for related lore to determine
	 * type of explosive and tags it with
	 * metadata for later use.
	 * @param event The BlockPlaceEvent triggered
	 */
	public void onBlockPlaced(BlockPlaceEvent event){
		// Only the first lore line is checked, and it must contain "Explosive".
		if(event.getItemInHand().getType() == Material.TNT && event.getItemInHand().getItemMeta().hasLore() && event.getItemInHand().getItemMeta().getLore().get(0).contains("Explosive")){
			String type = event.getItemInHand().getItemMeta().getLore().get(0).replace(" Explosive", "");
			
			// The permission node uses the same "explosives.<type>" string as the config toggle; a
			// cancelled placement leaves no metadata behind.
			if(!event.getPlayer().hasPermission(new Permission("explosives." + type))){
				event.setCancelled(true);
				event.getPlayer().sendMessage("You do not have permission to use " + type + " explosives.");
				return;
			}
			
			Block b = event.getBlockPlaced();
			b.setMetadata("TNTType", new FixedMetadataValue(plugin, event.getItemInHand().getItemMeta().getLore().get(0)));
			// TypeRadar later passes this stored name to Bukkit.getPlayer.
			b.setMetadata("Player", new FixedMetadataValue(plugin, event.getPlayer().getDisplayName()));
			plugin.tntBlocks.add(b);
		}
	}
	
	//remove arrows
	@EventHandler
	/**
	 * Main function of that listener.
	 * Checks the metadata for TNTArrow: True.
	 * Removes such arrows on collision with other objects.
	 * @param event The ProjectileHitEvent triggered
	 */
	public void onArrowHit(ProjectileHitEvent event){
		if(event.getEntity().getType() == EntityType.ARROW && event.getEntity().hasMetadata("TNTArrow") && event.getEntity().getMetadata("TNTArrow").get(0).asBoolean()){
			event.getEntity().remove();
		}
	}
	
	//Clean up
	@EventHandler
	/**
	 * Main function of that listener.
	 * Checks for breaking TNTBlocks and removes
	 * all metadata related to that.
	 * @param event The BlockBreakEvent triggered
	 */
	public void onBlockBroken(BlockBreakEvent event){
		// Cleanup so a block broken before priming leaves no type for a later TNT placed at the
		// same spot.
		if(plugin.tntBlocks.contains(event.getBlock()))
			plugin.tntBlocks.remove(event.getBlock());
		
		event.getBlock().removeMetadata("TNTType", plugin);
		event.getBlock().removeMetadata("Player", plugin);
	}
	
	//dispenser
	@EventHandler
	/**
	 * Main function of that listener.
	 * Checks for dispensing of special TNT and
	 * adds related metadata to those blocks so
	 * any TNTPrimedEvent later triggered can detect
	 * them as well.
	 * @param event The BlockDispenseEvent triggered
	 */
	public void onDispense(BlockDispenseEvent event){
		if(event.getItem().getType() == Material.TNT && event.getItem().hasItemMeta() && event.getItem().getItemMeta().hasLore()){
			// Dispensed TNT is primed in the block the dispenser faces, so that block is tagged
			// instead of the dispenser.
			BlockFace face = ((Dispenser)event.getBlock().getState().getData()).getFacing();
			
			event.getBlock().getRelative(face).setMetadata("TNTType", new FixedMetadataValue(plugin, event.getItem().getItemMeta().getLore().get(0)));
			// "Dispenser" marks the TNT as having no owner; TypeRadar drops a paper instead of
			// messaging someone.
			event.getBlock().getRelative(face).setMetadata("Player", new FixedMetadataValue(plugin, "Dispenser"));
		}
	}
	
	@EventHandler
	/**
	 * Main function of that listener.
	 * Used for crafting detection of special TNT
	 * to ensure that the crafter has the necessary
	 * permissions to do so.
	 * @param event The CraftItemEvent triggered
	 */
	public void craftItem(CraftItemEvent event){
		if(event.getRecipe().getResult().getType() == Material.TNT && event.getRecipe().getResult().hasItemMeta() && event.getRecipe().getResult().getItemMeta().hasLore()){
			String type = event.getRecipe().getResult().getItemMeta().getLore().get(0).replace(" Explosive", "");

			// Cancelling the event stops the craft; the cast assumes the crafter is a player.
			if(!event.getWhoClicked().hasPermission(new Permission("explosives." + type))){
				event.setCancelled(true);
				((Player)event.getWhoClicked()).sendMessage("You do not have permission to use " + type + " explosives.");
			}

		}
	}
}
