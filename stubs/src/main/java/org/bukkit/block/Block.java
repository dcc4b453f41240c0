// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.metadata.*;

/**
 * Only a few of Bukkit's Block methods.
 */
public interface Block extends Metadatable{
	Block getRelative(BlockFace face);
	Material getType();
	void setType(Material type);
	BlockState getState();
}
