// Bukkit API stand-in.
package org.bukkit.entity;

public interface Player extends HumanEntity{
	String getDisplayName();
	void sendMessage(String message);
}
