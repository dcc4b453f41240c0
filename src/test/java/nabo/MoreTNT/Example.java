/*
 * Prints how many FIRE blocks one Incendiary explosion leaves.
 */
package nabo.MoreTNT;

import java.io.File;

import nabo.MoreTNT.types.TypeIncendiary;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.block.CraftBlock;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

/**
 * The start: a player places Incendiary TNT and ignites it.
 */
public class Example{

	public static void main(String[] args) throws Exception{
		// Building the server also enables the plug-in named in plugin.yml, so this must come
		// first.
		CraftServer server = new CraftServer(new File("target"));
		World world = server.getWorlds().get(0);
		CraftPlayer player = new CraftPlayer("Steve", new Location(world, 10, 64, 0));
		player.permissions.add("explosives.Incendiary");
		CraftBlock block = (CraftBlock) world.getBlockAt(0, 64, 0);
		player.place(new TypeIncendiary().getItemStack(), block);
		block.ignite();
		// 100 ticks outlast the 80-tick fuse that primed TNT starts with.
		for(int tick = 0; tick < 100; tick++)
			server.tick();
		
		int fire = 0;
		// A 19-block cube reaching 9 blocks each way from the TNT.
		for(int x = -9; x <= 9; x++)
			for(int y = 55; y <= 73; y++)
				for(int z = -9; z <= 9; z++)
					fire += world.getBlockAt(x, y, z).getType() == Material.FIRE ? 1 : 0;
		System.out.println(fire + " FIRE blocks around the Incendiary TNT at 0, 64, 0");
	}
}
