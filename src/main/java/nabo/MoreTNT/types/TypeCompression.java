/*
 * Replaces the vanilla TNT blast with a drop of diamonds and a particle burst. onExplode cancels
 * the event, reads the diamond count from config through the inherited getInt, drops that many
 * single diamonds at the TNT's location, then builds one particle packet and sends it to each
 * online player through the plugin's reflections helper.
 */
package nabo.MoreTNT.types;

import nabo.MoreTNT.MoreTNT;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.inventory.ItemStack;

public class TypeCompression extends ExplosionType {

	@Override
	public void onExplode(ExplosionPrimeEvent event) {
		event.setCancelled(true);
		
		// The key resolves to options.Compression.numDiamonds; zero or a negative value drops
		// nothing.
		int numDiamonds = getInt("numDiamonds");
		
		for(int i = 0; i < numDiamonds; i++){
			event.getEntity().getWorld().dropItem(event.getEntity().getLocation(), new ItemStack(Material.DIAMOND));
		}

		Object packet = MoreTNT.plugin.reflections.getObject(
				"net.minecraft.server.version.PacketPlayOutWorldParticles",
				"iconcrack_264_0",
				(float) event.getEntity().getLocation().getX(),
				(float) event.getEntity().getLocation().getY(),
				(float) event.getEntity().getLocation().getZ(),
				2.5f, 2.5f, 2.5f, 0f, 1000);

		// The packet is sent to every online player, whatever world they are in.
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			Object craftPlayer = MoreTNT.plugin.reflections.getClass(
					"org.bukkit.craftbukkit.version.entity.CraftPlayer").cast(
					p);
			Object playerHandle = MoreTNT.plugin.reflections.invokeMethod(
					craftPlayer, "getHandle", null);
			Object playerConnection = MoreTNT.plugin.reflections.getField(
					playerHandle, "playerConnection");
			MoreTNT.plugin.reflections.invokeMethod(playerConnection,
					"sendPacket", packet);
		}
	}

}
