// CraftBukkit stand-in: a world of blocks, AIR until set, and of entities.
package org.bukkit.craftbukkit.v1_7_R4;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.v1_7_R4.block.*;
import org.bukkit.craftbukkit.v1_7_R4.entity.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class CraftWorld implements World{

	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new CraftBlock(this, x, y, z));
	}

	public List<Entity> getEntities(){
		return new ArrayList<>(entities);
	}

	public Item dropItem(Location location, ItemStack item){
		return new CraftItem(location, item);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch){
		sounds.add(sound);
	}

	// A plain explosion: the blocks within the radius turn into AIR.
	public void explode(Location location, int radius){
		// Unlike a real explosion, nothing drops and no EntityExplodeEvent is fired.
		for(int i = -radius; i <= radius; i++)
			for(int j = -radius; j <= radius; j++)
				for(int k = -radius; k <= radius; k++)
					if(i * i + j * j + k * k <= radius * radius)
						getBlockAt(location.getBlockX() + i, location.getBlockY() + j, location.getBlockZ() + k).setType(Material.AIR);
	}
}
