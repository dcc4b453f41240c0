// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * Only lore methods, unlike Bukkit's.
 */
public interface ItemMeta{
	boolean hasLore();
	List<String> getLore();
	void setLore(List<String> lore);
}
