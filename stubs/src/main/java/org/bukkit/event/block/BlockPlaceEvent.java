// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
public class BlockPlaceEvent extends Event{

	private final Block placed;
	private final ItemStack itemInHand;
	private final Player player;

	public BlockPlaceEvent(Block placed, ItemStack itemInHand, Player player){
		this.placed = placed;
		this.itemInHand = itemInHand;
		this.player = player;
	}

	public Block getBlockPlaced(){
		return placed;
	}

	public ItemStack getItemInHand(){
		return itemInHand;
	}

	public Player getPlayer(){
		return player;
	}
}
