// Bukkit API stand-in; here the flag of the events that are Cancellable in Bukkit.
package org.bukkit.event;

public abstract class Event{

	private boolean cancelled;

	/**
	 * Abstract in Bukkit; null here.
	 */
	public HandlerList getHandlers(){
		return null;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
