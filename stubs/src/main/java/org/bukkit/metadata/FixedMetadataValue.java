// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.*;

public class FixedMetadataValue implements MetadataValue{

	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value){
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	public String asString(){
		return String.valueOf(value);
	}

	public boolean asBoolean(){
		// Nonzero numbers give false here; Bukkit gives true.
		return Boolean.parseBoolean(asString());
	}

	public Plugin getOwningPlugin(){
		return owningPlugin;
	}
}
