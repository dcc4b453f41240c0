// Minecraft server stand-in: a connection that keeps the packets sent.
package net.minecraft.server.v1_7_R4;

import java.util.*;

public class PlayerConnection{

	public final List<Object> sent = new ArrayList<>();

	/**
	 * Only recorded, never sent.
	 */
	public void sendPacket(Object packet){
		sent.add(packet);
	}
}
