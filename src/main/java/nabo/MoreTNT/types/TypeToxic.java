/*
 * Applies potion effects to living entities near a TNT instead of letting it explode. onExplode
 * takes the entities of the TNT's world and sends one explosion particle packet to every online
 * player through the reflections helper. It then tests each entity's distance against the
 * configured radius and applies whichever of nausea, poison and blindness options.Toxic enables.
 */
package nabo.MoreTNT.types;

import java.util.List;

import nabo.MoreTNT.MoreTNT;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TypeToxic extends ExplosionType{

	@Override
	/**
	 * Inherited function executed
	 * on explosion of prime TNT.
	 * Cancels the vanilla explosion,
	 * applies ill effects, and adds
	 * visuals and audio effects.
	 * @param event The ExplosionPrimeEvent triggered
	 */
	public void onExplode(ExplosionPrimeEvent event) {
		event.setCancelled(true);
		
		// Only the TNT's own world is listed, so the distance call below never compares locations
		// in two worlds.
		List<Entity> entities = event.getEntity().getWorld().getEntities();
		
		float x = (float) event.getEntity().getLocation().getX();
		float y = (float) event.getEntity().getLocation().getY();
		float z = (float) event.getEntity().getLocation().getZ();

		int radius = this.getInt("radius");
		
		// The integer division comes before the cast: radius 10 gives a spread of 5.0 and 2000
		// particles.
		Object packet = MoreTNT.plugin.reflections.getObject(
				"net.minecraft.server.version.PacketPlayOutWorldParticles",
				"explode",
				x,
				y,
				z,
				(float)(radius / 2), (float)(radius / 2), (float)(radius / 2), 0f, 1000 * (radius / 5));

		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			Object craftPlayer = MoreTNT.plugin.reflections.getClass("org.bukkit.craftbukkit.version.entity.CraftPlayer").cast(p);
			Object playerHandle = MoreTNT.plugin.reflections.invokeMethod(craftPlayer, "getHandle", null);
			Object playerConnection = MoreTNT.plugin.reflections.getField(playerHandle, "playerConnection");
			MoreTNT.plugin.reflections.invokeMethod(playerConnection, "sendPacket", packet);
		}
		
		for(Entity e : entities){
			if(e.getLocation().distance(event.getEntity().getLocation()) <= radius)
				if(e instanceof LivingEntity){
					// Each effect lasts 600 ticks at amplifier 1, which is level II. The flags are
					// read from config again for every entity in range.
					if(this.getBoolean("nausea"))
						((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 600, 1));
					if(this.getBoolean("poison"))
						((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 1));
					if(this.getBoolean("blindness"))
						((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 1));	
				}
		}
		
		event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.CREEPER_HISS, 2f, 0.5f);
	}

}
