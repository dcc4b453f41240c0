/*
 * Each test gets a fresh server in a temporary folder, and with it a new MoreTNT. Steve stands 3
 * blocks from the TNT spot at 0, 64, 0 with all four explosives permissions, Alex stands 100
 * blocks away with none, and STONE sits at 1, 64, 0. STONE that survives a blast shows the plain
 * 4-block explosion was cancelled, since that explosion would turn it to AIR.
 */
package nabo.MoreTNT;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.*;

import net.minecraft.server.v1_7_R4.PacketPlayOutWorldParticles;
import nabo.MoreTNT.types.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.v1_7_R4.*;
import org.bukkit.craftbukkit.v1_7_R4.block.CraftBlock;
import org.bukkit.craftbukkit.v1_7_R4.entity.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Dispenser;
import org.bukkit.metadata.*;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of MoreTNT, as the stand-in server loads it and its players act.
 */
public class MoreTNTTest{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private MoreTNT plugin;
	private CraftServer server;
	private CraftWorld world;
	private CraftPlayer steve, alex;
	private CraftBlock block, stone;
	
	@Before
	public void start() throws Exception{
		server = new CraftServer(folder.getRoot());
		// onEnable set this while the server above was built, so it is this test's own instance.
		plugin = MoreTNT.plugin;
		world = (CraftWorld) server.getWorlds().get(0);
		// At 0.5, 64, 3.5, Steve's block is 0, 64, 3, the coordinates that Radar reports.
		steve = new CraftPlayer("Steve", new Location(world, 0.5, 64, 3.5));
		steve.permissions.addAll(asList("explosives.Compression", "explosives.Incendiary", "explosives.Radar", "explosives.Toxic"));
		alex = new CraftPlayer("Alex", new Location(world, 100, 64, 0));
		block = (CraftBlock) world.getBlockAt(0, 64, 0);
		stone = (CraftBlock) world.getBlockAt(1, 64, 0);
		stone.setType(STONE);
	}
	
	//Steve places the item at 0, 64, 0 and ignites it, and the fuse runs out
	private void explode(ItemStack item){
		// place returns false when BlockPlaceEvent is cancelled; ignite then does nothing unless
		// the block became TNT.
		assertTrue(steve.place(item, block));
		block.ignite();
		run();
	}
	
	private void run(){
		for(int tick = 0; tick < 100; tick++)
			server.tick();
	}
	
	private List<ItemStack> drops(){
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for(Entity entity : world.getEntities())
			if(entity instanceof Item)
				drops.add(((Item) entity).getItemStack());
		return drops;
	}
	
	private static String tag(Metadatable holder, String key){
		// Gives the first value's string, or null when no plugin set that key.
		return holder.hasMetadata(key) ? holder.getMetadata(key).get(0).asString() : null;
	}
	
	private static String particles(CraftPlayer player){
		// Reads the first packet the player was sent, so it fails if none was sent.
		return ((PacketPlayOutWorldParticles) player.getHandle().playerConnection.sent.get(0)).name;
	}
	
	@Test
	public void placedIncendiaryTNTSetsFireAround(){
		explode(new TypeIncendiary().getItemStack());
		assertEquals(FIRE, block.getType());
		assertEquals(FIRE, world.getBlockAt(-5, 59, 5).getType());
		assertEquals(AIR, world.getBlockAt(6, 64, 0).getType());
		// STONE one block away survives, so the plain explosion was cancelled.
		assertEquals(STONE, stone.getType());
		assertEquals("flame", particles(alex));
	}
	
	@Test
	public void craftingNeedsThePermission(){
		// Read row by row, the grid is COAL on the four sides of a centred TNT, with AIR in the
		// corners.
		Material[] grid = {AIR, COAL, AIR, COAL, TNT, COAL, AIR, COAL, AIR};
		assertEquals(asList("Compression Explosive"), server.craft(steve, grid).getItemMeta().getLore());
		// The grid matched for Steve, so null here means CraftItemEvent was cancelled for Alex.
		assertNull(server.craft(alex, grid));
		assertEquals(asList("You do not have permission to use Compression explosives."), alex.messages);
	}
	
	@Test
	public void placingTagsOnlyPermittedSpecialTNT(){
		assertTrue(steve.place(new TypeRadar().getItemStack(), block));
		assertEquals("Radar Explosive", tag(block, "TNTType"));
		assertEquals("Steve", tag(block, "Player"));
		assertTrue(plugin.tntBlocks.contains(block));
		
		Block other = world.getBlockAt(5, 64, 5);
		assertFalse(alex.place(new TypeRadar().getItemStack(), other));
		assertEquals(asList("You do not have permission to use Radar explosives."), alex.messages);
		// Plain TNT is placed but gets no tag and does not join tntBlocks, which keeps size 1.
		assertTrue(steve.place(new ItemStack(TNT), other));
		assertNull(tag(other, "TNTType"));
		assertEquals(1, plugin.tntBlocks.size());
	}
	
	@Test
	public void primedTNTTakesTypeOwnerAndFuseFromItsBlock(){
		plugin.getConfig().set("options.Toxic.fuse", 30);
		steve.place(new TypeToxic().getItemStack(), block);
		TNTPrimed tnt = block.ignite();
		// One tick first counts the fuse down to 79, then runs MoreTNT.run, whose TNTPrimedEvent
		// is expected to set it to the configured 30.
		server.tick();
		assertEquals("Toxic Explosive", tag(tnt, "TNTType"));
		assertEquals("Steve", tag(tnt, "Player"));
		assertEquals(30, tnt.getFuseTicks());
		assertNull(tag(block, "TNTType"));
		assertTrue(plugin.tntBlocks.isEmpty());
	}
	
	@Test
	public void dispensedRadarDropsPaperListingPlayersInRange(){
		CraftBlock dispenser = (CraftBlock) block.getRelative(BlockFace.WEST);
		// The dispenser at -1, 64, 0 faces EAST, so it primes TNT in block 0, 64, 0.
		dispenser.setData(new Dispenser(BlockFace.EAST));
		dispenser.dispense(new TypeRadar().getItemStack());
		// This is read before any tick, so the Player tag was set while BlockDispenseEvent was
		// handled.
		assertEquals("Dispenser", tag(block, "Player"));
		run();
		// Only Steve, about 3 blocks away, is listed; Alex, at 100 blocks, is not.
		assertEquals(asList("Steve: 0, 64, 3"), drops().get(0).getItemMeta().getLore());
		assertTrue(steve.messages.isEmpty());
		
		// A TNT block with a TNTType tag but no Player tag still drops a second paper.
		block.setType(TNT);
		block.setMetadata("TNTType", new FixedMetadataValue(plugin, "Radar Explosive"));
		block.ignite();
		run();
		assertEquals(2, drops().size());
	}
	
	@Test
	public void radarMessagesWhoPlacedItThePlayersInRange(){
		explode(new TypeRadar().getItemStack());
		// With a player as owner, the report goes to Steve as a message and no paper drops.
		assertEquals(asList("Steve: 0, 64, 3"), steve.messages);
		assertTrue(drops().isEmpty());
		assertEquals("portal", particles(alex));
	}
	
	@Test
	public void brokenTNTLosesItsTagsSoPlainTNTThereIsVanilla(){
		steve.place(new TypeCompression().getItemStack(), block);
		steve.breakBlock(block);
		assertNull(tag(block, "TNTType"));
		assertTrue(plugin.tntBlocks.isEmpty());
		explode(new ItemStack(TNT));
		assertEquals(AIR, stone.getType());
	}
	
	@Test
	public void disabledOrUnknownTypesExplodeAsVanilla(){
		plugin.getConfig().set("explosives.Compression", false);
		explode(new TypeCompression().getItemStack());
		assertEquals(AIR, stone.getType());
		assertTrue(drops().isEmpty());
		
		// Nuclear is enabled and permitted, but it is not one of the four types onEnable knows, so
		// it gets the plain blast.
		plugin.getConfig().set("explosives.Nuclear", true);
		steve.permissions.add("explosives.Nuclear");
		stone.setType(STONE);
		ItemStack nuclear = new ItemStack(TNT);
		ItemMeta meta = nuclear.getItemMeta();
		meta.setLore(asList("Nuclear Explosive"));
		nuclear.setItemMeta(meta);
		explode(nuclear);
		assertEquals(AIR, stone.getType());
	}
	
	@Test
	public void compressionDropsDiamonds(){
		explode(new TypeCompression().getItemStack());
		// Three drops, the third DIAMOND; STONE surviving shows no plain blast.
		assertEquals(3, drops().size());
		assertEquals(DIAMOND, drops().get(2).getType());
		assertEquals(STONE, stone.getType());
		assertEquals("iconcrack_264_0", particles(alex));
	}
	
	@Test
	public void toxicAffectsLivingEntitiesInRangeAsItsOptionsAllow(){
		// With nausea off, Steve gets exactly POISON for 600 ticks at amplifier 1, then BLINDNESS;
		// Alex, 100 blocks away, gets nothing.
		plugin.getConfig().set("options.Toxic.nausea", false);
		explode(new TypeToxic().getItemStack());
		PotionEffect poison = steve.effects.get(0);
		assertEquals(asList(PotionEffectType.POISON, 600, 1), asList(poison.getType(), poison.getDuration(), poison.getAmplifier()));
		assertEquals(PotionEffectType.BLINDNESS, steve.effects.get(1).getType());
		assertEquals(2, steve.effects.size());
		assertTrue(alex.effects.isEmpty());
		assertEquals(asList(Sound.CREEPER_HISS), world.sounds);
		assertEquals("explode", particles(alex));
	}
	
	@Test
	public void onlyTNTArrowsAreRemovedOnHit(){
		CraftArrow arrow = new CraftArrow(new Location(world, 0, 70, 0));
		CraftArrow plain = new CraftArrow(new Location(world, 0, 70, 0));
		arrow.setMetadata("TNTArrow", new FixedMetadataValue(plugin, true));
		arrow.hit();
		plain.hit();
		// getEntities keeps insertion order, so only the tagged arrow is gone.
		assertEquals(asList(steve, alex, plain), world.getEntities());
	}
}
