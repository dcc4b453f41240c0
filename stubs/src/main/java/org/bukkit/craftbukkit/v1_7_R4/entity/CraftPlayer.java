// CraftBukkit stand-in: a player, with its permissions, messages and potion effects.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.*;
import net.minecraft.server.v1_7_R4.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.*;
import org.bukkit.potion.*;

public class CraftPlayer extends CraftEntity implements Player{

	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();

	public CraftPlayer(String name, Location location){
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public EntityPlayer getHandle(){
		return handle;
	}

	public String getDisplayName(){
		return name;
	}

	public boolean hasPermission(Permission perm){
		return permissions.contains(perm.getName());
	}

	public void sendMessage(String message){
		messages.add(message);
	}

	public boolean addPotionEffect(PotionEffect effect){
		return effects.add(effect);
	}

	// False when BlockPlaceEvent is cancelled.
	public boolean place(ItemStack item, Block block){
		if(!fire(new BlockPlaceEvent(block, item, this)))
			return false;
		// CraftBukkit places the block before BlockPlaceEvent and reverts it when the event is
		// cancelled; here the type changes only after the handlers run.
		block.setType(item.getType());
		return true;
	}

	public void breakBlock(Block block){
		if(fire(new BlockBreakEvent(block)))
			block.setType(Material.AIR);
	}

	private boolean fire(Event event){
		Bukkit.getServer().getPluginManager().callEvent(event);
		return !event.isCancelled();
	}
}
