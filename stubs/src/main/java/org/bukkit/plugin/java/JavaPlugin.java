// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin implements Plugin{

	private Server server;
	private File config;
	private FileConfiguration values;

	// Called before onEnable.
	public final void initialize(Server server, File dataFolder){
		this.server = server;
		config = new File(dataFolder, "config.yml");
	}

	public void onEnable(){
	}

	public Server getServer(){
		return server;
	}

	public Logger getLogger(){
		return Logger.getLogger(getClass().getSimpleName());
	}

	public void saveDefaultConfig(){
		getConfig();
	}

	// The data folder's config.yml, read once; copied from the plug-in's own when missing.
	public FileConfiguration getConfig(){
		if(values == null){
			try{
				config.getParentFile().mkdirs();
				// Bukkit keeps the plug-in's defaults in memory and writes no file here.
				if(!config.exists())
					Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
				values = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(config.toPath()), "UTF-8")));
			}catch(IOException e){
				// Bukkit logs read failures and goes on with an empty config instead.
				throw new UncheckedIOException(e);
			}
		}
		return values;
	}
}
