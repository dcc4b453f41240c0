// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.metadata.*;

/**
 * Declares only part of Bukkit's Entity.
 */
public interface Entity extends Metadatable{
	Location getLocation();
	World getWorld();
	EntityType getType();
	void remove();
}
