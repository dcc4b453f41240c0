// Minecraft server stand-in: a player's server side.
package net.minecraft.server.v1_7_R4;

public class EntityPlayer{

	public PlayerConnection playerConnection = new PlayerConnection();
}
