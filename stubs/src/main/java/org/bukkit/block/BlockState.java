// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.material.*;

public interface BlockState{
	MaterialData getData();
}
