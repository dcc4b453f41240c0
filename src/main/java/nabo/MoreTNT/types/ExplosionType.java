package nabo.MoreTNT.types;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import nabo.MoreTNT.MoreTNT;

import org.bukkit.Material;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Template class for all explosives to be implemented
 *
 */
public abstract class ExplosionType{

	//executed when explosive is exploded
	public abstract void onExplode(ExplosionPrimeEvent event);
	
	//returns what is needed to add new recipe
	/**
	 * A sole inner function.
	 * Builds the recipe for the explosive.
	 * @return The built ShapedRecipe
	 */
	public Recipe getRecipe(){
		// The result is built from getItemStack, so crafted TNT carries the lore that the
		// listeners read.
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		
		String key = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "");
		// The list under crafting.<Name> looks like ["ABA,BAB,ABA", "A:TNT", "B:DIAMOND"]: first
		// the comma-separated shape rows, then one "char:MATERIAL" per ingredient. An empty list
		// fails at get(0).
		List<String> recipeData = MoreTNT.plugin.getConfig().getStringList("crafting." + key);
		
		recipe.shape(recipeData.get(0).split(","));
		
		for(int i = 1; i < recipeData.size(); i++){
			String data = recipeData.get(i);
			
			// Only the first character before the colon is used as the shape key.
			char character = data.split(":")[0].charAt(0);
			String type = data.split(":")[1];
			
			// An unknown material name gives null.
			recipe.setIngredient(character, Material.getMaterial(type));
		}
		
		return recipe;
	}
	
	//retrieves parameters from config
	/**
	 * A convenience function.
	 * Pulls int value from config.
	 * @param value 	System name for value
	 * @return The found int value
	 */
	public int getInt(String value){
		// Reads options.<Name>.<value>, where Name is the class name after "Type"; a missing key
		// gives 0.
		String name = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "");
		return MoreTNT.plugin.getConfig().getInt("options." + name + "." + value);
	}
	
	/**
	 * A convenience function.
	 * Pulls double value from config.
	 * @param value 	System name for value
	 * @return The found double value
	 */
	public double getDouble(String value){
		String name = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "");
		return MoreTNT.plugin.getConfig().getDouble("options." + name + "." + value);
	}

	/**
	 * A convenience function.
	 * Pulls boolean value from config.
	 * @param value 	System name for value
	 * @return The found boolean value
	 */
	public boolean getBoolean(String value){
		String name = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "");
		return MoreTNT.plugin.getConfig().getBoolean("options." + name + "." + value);
	}
	
	/**
	 * A convenience function.
	 * Pulls Object value from config.
	 * @param value 	System name for value
	 * @return The found Object value
	 */
	public Object getObject(String value){
		String name = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "");
		return MoreTNT.plugin.getConfig().get("options." + name + "." + value);
	}
	
	/**
	 * A convenience function.
	 * Returns the special TNT itemstack
	 * associated with this type.
	 * @return The ItemStack of special TNT
	 */
	public ItemStack getItemStack(){
		// "<Name> Explosive" is exactly the form the listener strips back to Name.
		String lore = this.getClass().getName().replace("nabo.MoreTNT.types.Type", "") + " Explosive";
		
		MoreTNT.plugin.getLogger().log(Level.INFO, lore);
		
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		
		ItemStack stack = new ItemStack(Material.TNT);
		ItemMeta meta = stack.getItemMeta();
		meta.setLore(list);
		stack.setItemMeta(meta);
		
		return stack;
	}
}
