// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack{

	private final Material type;
	private List<String> lore;

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	public boolean hasItemMeta(){
		return lore != null;
	}

	public ItemMeta getItemMeta(){
		Meta meta = new Meta();
		meta.setLore(lore);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta){
		// Keeps only the lore, unlike Bukkit, which stores the whole meta.
		lore = meta.getLore();
		return true;
	}

	// The stand-in's ItemMeta: a copy of the lore, null when it has none.
	private static class Meta implements ItemMeta{

		private List<String> lore;

		public boolean hasLore(){
			return lore != null;
		}

		public List<String> getLore(){
			return lore == null ? null : new ArrayList<>(lore);
		}

		public void setLore(List<String> lore){
			this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
		}
	}
}
