// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class BlockDispenseEvent extends Event{

	private final Block block;
	private final ItemStack item;

	/**
	 * Bukkit's constructor also takes the dispensed velocity.
	 */
	public BlockDispenseEvent(Block block, ItemStack item){
		this.block = block;
		this.item = item;
	}

	public Block getBlock(){
		return block;
	}

	public ItemStack getItem(){
		return item;
	}
}
