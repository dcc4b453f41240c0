// Minecraft server stand-in: a packet of particles.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutWorldParticles{

	public final String name;

	/**
	 * Keeps only the name; the real packet stores every argument.
	 */
	public PacketPlayOutWorldParticles(String name, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count){
		this.name = name;
	}
}
