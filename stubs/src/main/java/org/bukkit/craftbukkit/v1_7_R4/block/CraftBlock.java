// CraftBukkit stand-in: a block, which is also its own BlockState.
package org.bukkit.craftbukkit.v1_7_R4.block;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.v1_7_R4.*;
import org.bukkit.craftbukkit.v1_7_R4.entity.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.material.*;

public class CraftBlock extends CraftMetadatable implements Block, BlockState{

	private final CraftWorld world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private MaterialData data;

	public CraftBlock(CraftWorld world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face){
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
	}

	public BlockState getState(){
		// Returns the block itself rather than a snapshot as in CraftBukkit, so edits made through
		// it apply at once.
		return this;
	}

	public MaterialData getData(){
		return data;
	}

	public void setData(MaterialData data){
		this.data = data;
	}

	// A TNT block turns into AIR and primed TNT.
	public TNTPrimed ignite(){
		if(type != Material.TNT)
			return null;
		setType(Material.AIR);
		return prime();
	}

	private TNTPrimed prime(){
		return new CraftTNTPrimed(new Location(world, x + 0.5, y + 0.5, z + 0.5));
	}

	// Unless BlockDispenseEvent is cancelled, TNT is primed in the block the dispenser faces.
	public void dispense(ItemStack item){
		BlockDispenseEvent event = new BlockDispenseEvent(this, item);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled() && item.getType() == Material.TNT)
			((CraftBlock) getRelative(((Dispenser) data).getFacing())).prime();
	}
}
