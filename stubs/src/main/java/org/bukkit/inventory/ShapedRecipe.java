// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe implements Recipe{

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result){
		this.result = result;
	}

	public ShapedRecipe shape(String... shape){
		rows = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient){
		// Unlike Bukkit, a key absent from the shape is not rejected.
		ingredients.put(key, new ItemStack(ingredient));
		return this;
	}

	public String[] getShape(){
		return rows;
	}

	public Map<Character, ItemStack> getIngredientMap(){
		return ingredients;
	}

	public ItemStack getResult(){
		return result;
	}
}
