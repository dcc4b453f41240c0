// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.*;

/**
 * Fewer conversions than Bukkit's.
 */
public interface MetadataValue{
	String asString();
	boolean asBoolean();
	Plugin getOwningPlugin();
}
