/*
 * Turns a TNT explosion into a fire field. The vanilla blast is cancelled, flame and optional lava
 * particles are sent to every online player, and air blocks in a cube around the TNT block become
 * fire or, now and then, lava. radius and spawnsLava come from options.Incendiary through the
 * inherited getters.
 */
package nabo.MoreTNT.types;

import java.util.Random;

import nabo.MoreTNT.MoreTNT;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class TypeIncendiary extends ExplosionType{

	@Override
	public void onExplode(ExplosionPrimeEvent event) {
		event.setCancelled(true);
		
		World world = event.getEntity().getWorld();
		
		int x = event.getEntity().getLocation().getBlockX();
		int y = event.getEntity().getLocation().getBlockY();
		int z = event.getEntity().getLocation().getBlockZ();
		
		int radius = this.getInt("radius");
		
		boolean lava = this.getBoolean("spawnsLava");
		
		// radius / 2 and radius / 5 are integer divisions done before the float cast, so radius 7
		// gives a spread of 3.0 and 1000 particles, and any radius below 5 gives a count of 0.
		Object flamePacket = MoreTNT.plugin.reflections.getObject(
				"net.minecraft.server.version.PacketPlayOutWorldParticles",
				"flame",
				(float) x,
				(float) y,
				(float) z,
				(float)(radius / 2), (float)(radius / 2), (float)(radius / 2), 0f, 1000 * (radius / 5));
		
		Object lavaPacket = MoreTNT.plugin.reflections.getObject(
				"net.minecraft.server.version.PacketPlayOutWorldParticles",
				"lava",
				(float) x,
				(float) y,
				(float) z,
				(float)(radius / 2), (float)(radius / 2), (float)(radius / 2), 0f, 1000 * (radius / 5));
		
		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			Object craftPlayer = MoreTNT.plugin.reflections.getClass("org.bukkit.craftbukkit.version.entity.CraftPlayer").cast(p);
			Object playerHandle = MoreTNT.plugin.reflections.invokeMethod(craftPlayer, "getHandle", null);
			Object playerConnection = MoreTNT.plugin.reflections.getField(playerHandle, "playerConnection");
			MoreTNT.plugin.reflections.invokeMethod(playerConnection, "sendPacket", flamePacket);
			MoreTNT.plugin.reflections.invokeMethod(playerConnection, "sendPacket", lavaPacket);
		}
		
		// The loops walk a cube of side 2*radius+1, not a sphere; radius 3 visits 343 blocks.
		for(int i = -radius; i <= radius; i++){
			for(int j = -radius; j <= radius; j++){
				for(int k = -radius; k <= radius; k++){
					Block b = world.getBlockAt(x + i, y + j, z + k);
					
					if(b.getType() == Material.AIR)
						b.setType(Material.FIRE);
					
					// nextInt(100) > 95 passes for 96 to 99, about 4 percent. This runs after the
					// fire step, so a block just set to fire can still become lava when the block
					// below is not air.
					if(lava && new Random().nextInt(100) > 95 && b.getRelative(BlockFace.DOWN).getType() != Material.AIR)
						b.setType(Material.LAVA);
				}
			}
		}
	}

}
