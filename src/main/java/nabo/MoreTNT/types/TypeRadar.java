/*
 * Cancels the TNT blast and reports the block positions of players within radius. The "Player"
 * metadata, copied onto the primed TNT by the listener, decides where the report goes. When that
 * tag names an online player, that player gets one chat line per player found. With no tag or the
 * "Dispenser" tag, the lines are gathered as lore on a paper item dropped at the TNT. Portal
 * particles go only to players in the TNT's world.
 */
package nabo.MoreTNT.types;

import java.util.ArrayList;
import java.util.List;

import nabo.MoreTNT.MoreTNT;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TypeRadar extends ExplosionType{

	@Override
	public void onExplode(ExplosionPrimeEvent event) {
		event.setCancelled(true);
		
		int radius = this.getInt("radius");
		List<String> players = new ArrayList<String>();
		
		// Null unless the tag names an online player; for "Dispenser" the result is never used.
		Player player = event.getEntity().hasMetadata("Player") ? Bukkit.getPlayer(event.getEntity().getMetadata("Player").get(0).asString()) : null;
		
		Object packet = MoreTNT.plugin.reflections.getObject(
				"net.minecraft.server.version.PacketPlayOutWorldParticles",
				"portal",
				(float) event.getEntity().getLocation().getX(),
				(float) event.getEntity().getLocation().getY(),
				(float) event.getEntity().getLocation().getZ(),
				(float)(radius / 2), (float)(radius / 2), (float)(radius / 2), 0f, 1000 * (radius / 5));

		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			Object craftPlayer = MoreTNT.plugin.reflections.getClass("org.bukkit.craftbukkit.version.entity.CraftPlayer").cast(p);
			Object playerHandle = MoreTNT.plugin.reflections.invokeMethod(craftPlayer, "getHandle", null);
			Object playerConnection = MoreTNT.plugin.reflections.getField(playerHandle, "playerConnection");
			// Location.distance throws when the worlds differ, so both the packet and the range
			// test are limited to the TNT's world.
			if(p.getWorld().equals(event.getEntity().getWorld()))
				MoreTNT.plugin.reflections.invokeMethod(playerConnection, "sendPacket", packet);
			if(p.getWorld().equals(event.getEntity().getWorld()))
				if(p.getLocation().distance(event.getEntity().getLocation()) <= radius){
					// Distance is measured in blocks against the integer radius, and each line
					// reads name: x, y, z in block coordinates.
					if(player != null && event.getEntity().hasMetadata("Player") && !event.getEntity().getMetadata("Player").get(0).asString().equals("Dispenser"))
						player.sendMessage(p.getDisplayName() + ": " + p.getLocation().getBlockX() + ", " + p.getLocation().getBlockY() + ", " + p.getLocation().getBlockZ());
					else
						players.add(p.getDisplayName() + ": " + p.getLocation().getBlockX() + ", " + p.getLocation().getBlockY() + ", " + p.getLocation().getBlockZ());
				}
		}
		
		// The paper drops only for an untagged or dispenser-primed TNT. If nobody was in range,
		// its lore is an empty list.
		if(!event.getEntity().hasMetadata("Player") || event.getEntity().getMetadata("Player").get(0).asString().equals("Dispenser")){
			ItemStack paper = new ItemStack(Material.PAPER);

			ItemMeta meta = paper.getItemMeta();
			meta.setLore(players);
			paper.setItemMeta(meta);

			event.getEntity().getWorld().dropItem(event.getEntity().getLocation(), paper);
		}
	}

}
