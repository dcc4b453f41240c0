// CraftBukkit stand-in: the metadata that plug-ins set on a block or an entity.
package org.bukkit.craftbukkit.v1_7_R4;

import java.util.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.*;

/**
 * Keeps metadata per object, unlike CraftBukkit, whose block and entity metadata live in
 * server-wide stores.
 */
public abstract class CraftMetadatable implements Metadatable{

	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

	private List<MetadataValue> values(String key){
		return metadata.computeIfAbsent(key, name -> new ArrayList<>());
	}

	public void setMetadata(String key, MetadataValue value){
		removeMetadata(key, value.getOwningPlugin());
		values(key).add(value);
	}

	public List<MetadataValue> getMetadata(String key){
		return new ArrayList<>(values(key));
	}

	public boolean hasMetadata(String key){
		return !values(key).isEmpty();
	}

	public void removeMetadata(String key, Plugin owningPlugin){
		values(key).removeIf(value -> value.getOwningPlugin() == owningPlugin);
	}
}
