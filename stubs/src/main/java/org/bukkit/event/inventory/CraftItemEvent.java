// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
public class CraftItemEvent extends Event{

	private final Recipe recipe;
	private final HumanEntity whoClicked;

	public CraftItemEvent(Recipe recipe, HumanEntity whoClicked){
		this.recipe = recipe;
		this.whoClicked = whoClicked;
	}

	public Recipe getRecipe(){
		return recipe;
	}

	public HumanEntity getWhoClicked(){
		return whoClicked;
	}
}
