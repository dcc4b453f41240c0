// Bukkit API stand-in: a YAML file's values, read by paths such as "options.Radar.radius".
package org.bukkit.configuration.file;

import java.util.*;

@SuppressWarnings("unchecked")
public class FileConfiguration{

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}

	public Object get(String path){
		Object value = values;
		for(String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public void set(String path, Object value){
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new HashMap<>());
		section.put(keys[keys.length - 1], value);
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path){
		return (int) getDouble(path);
	}

	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path){
		Object value = get(path);
		// The stored list itself is returned; Bukkit's builds a new list of the values as strings.
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}
}
