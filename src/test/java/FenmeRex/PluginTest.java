/*
 * Drives the plugin end to end. Each test drops the Players table, starts a Server in a temporary
 * folder and feeds it console lines through play. It then checks printed text, player objects,
 * config.yml, or table rows read over the test's own JDBC connection. join, set and row write a
 * player's job and rank straight into the table or read a row back, so a test reaches a state
 * without commands.
 */
package FenmeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job of the plugin, played through the stand-in server against the MariaDB of config.yml. */
public class PluginTest {
	/**
	 * JUnit makes a new empty folder before each test and deletes it after, so every test writes
	 * config.yml afresh.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Collects everything the server prints; play empties it first, so its text covers only the
	 * lines just played.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Connection db;
	private Server server;
	private Main main;

	@Before
	public void start() throws Exception {
		// Must reach the database the plugin's default config points at; the config test passes
		// these same five values as a working connection.
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "");
		// Dropping the table keeps the rows of one test from reaching the next.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS Players");
		// Built before start so that Bukkit already serves it when the plugin enables; the helpers
		// find players through it.
		server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		main = (Main) server.start();
	}

	@After
	public void stop() throws SQLException {
		server.stop();
		db.close();
	}

	/** Plays the console lines and gives what they printed. */
	private String play(String... lines) throws Exception {
		printed.reset();
		for(String line : lines) {
			server.run(line);
		}
		return printed.toString("UTF-8");
	}

	private void set(String player, String column, Object value) throws SQLException {
		PreparedStatement st = db.prepareStatement("UPDATE Players SET " + column + " = ? WHERE uuid = ?");
		st.setObject(1, value);
		st.setString(2, Bukkit.getPlayer(player).getUniqueId().toString());
		st.executeUpdate();
	}

	/** The player's job, rank and money. */
	private String row(String player) throws SQLException {
		PreparedStatement st = db.prepareStatement("SELECT job, rang, money FROM Players WHERE uuid = ?");
		st.setString(1, Bukkit.getPlayer(player).getUniqueId().toString());
		ResultSet rs = st.executeQuery();
		// A new player reads "Chomeur Membre 0"; a player with no row gives null.
		return rs.next() ? rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3) : null;
	}

	/**
	 * The row exists only after the join, so the two UPDATEs must follow it; names set at join
	 * still show the old job and rank until the next refresh.
	 */
	private Player join(String player, String job, String rang) throws Exception {
		play("join " + player);
		set(player, "job", job);
		set(player, "rang", rang);
		return Bukkit.getPlayer(player);
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/FenmeRex/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesTheConfigAndRegistersTheCommandsAndStopDisconnects() throws Exception {
		assertTrue(config().contains("Adresse: localhost") && config().contains("EmployeurName: Maire"));
		assertTrue(main.getCommand("money").getExecutor() instanceof CmdMoney);
		assertTrue(main.getCommand("config").getExecutor() instanceof CmdConfig);
		assertTrue(main.getCommand("spejob").getExecutor() instanceof CmdSpeJob);
		server.stop();
		// Stopping must close the plugin's own connection, reached through its public sql field.
		assertTrue(main.sql.connexion.isClosed());
	}

	@Test
	public void joiningMakesTheRowOnceAndSetsTheNames() throws Exception {
		play("join Alice", "join Alice");
		assertEquals("Chomeur Membre 0", row("Alice"));
		ResultSet rows = db.createStatement().executeQuery("SELECT COUNT(*) FROM Players");
		rows.next();
		assertEquals(1, rows.getInt(1));
		assertEquals("§6[Chomeur]§7 Alice", Bukkit.getPlayer("Alice").getPlayerListName());
		assertEquals("§7Alice, §6Chomeur§r", Bukkit.getPlayer("Alice").getDisplayName());
	}

	@Test
	public void namesShowAnotherRankAtTheNextRefreshAndReachPlayersOnlineAtStart() throws Exception {
		Player alice = join("Alice", "Mineur", "Admin");
		// Nine ticks are not enough; the names change only at the tenth tick, below.
		play("tick 9");
		assertEquals("§6[Chomeur]§7 Alice", alice.getPlayerListName());
		play("tick");
		assertEquals("§6[Mineur]§7 Alice §c(Admin)", alice.getPlayerListName());
		play("quit Alice");
		// Once Alice has quit she is off the online list, so the refresh must leave this name
		// alone.
		alice.setPlayerListName("parti");
		play("tick 10");
		assertEquals("parti", alice.getPlayerListName());
		server.stop();
		server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		play("join Alice");
		// Alice joins before start, so the plugin must also name players who are already online
		// when it enables.
		server.start();
		assertEquals("§6[Mineur]§7 Alice §c(Admin)", Bukkit.getPlayer("Alice").getPlayerListName());
	}

	@Test
	public void moneyGivesUsageBalanceAndTransfers() throws Exception {
		play("join Alice", "join Bob");
		set("Alice", "money", 100);
		assertTrue(play("Alice /money").contains("[Alice] §dUtilisation : /money info"));
		assertTrue(play("Alice /money info").contains("[Alice] Vous avez : §e100$§7."));
		// 30 moves from Alice's 100 to Bob's 0, leaving 70 and 30.
		play("Alice /money transfert Bob 30");
		assertEquals("Chomeur Membre 70", row("Alice"));
		assertEquals("Chomeur Membre 30", row("Bob"));
	}

	@Test
	public void transfersAreRefusedForNoAmountAnOfflineNameOrAShortBalance() throws Exception {
		play("join Alice", "join Bob");
		set("Alice", "money", 10);
		// Zero, an offline name, and 11 against a balance of 10 are all refused, and both rows
		// stay at 10 and 0.
		assertTrue(play("Alice /money transfert Bob 0").contains("[Alice] §cLe montant doit être positif."));
		assertTrue(play("Alice /money transfert Carl 5").contains("[Alice] §cLe joueur §eCarl §cn'est pas connecté"));
		// Only the red colour prefix is checked for the short balance.
		assertTrue(play("Alice /money transfert Bob 11").startsWith("[Alice] §c"));
		assertEquals("Chomeur Membre 10", row("Alice"));
		assertEquals("Chomeur Membre 0", row("Bob"));
	}

	@Test
	public void configSetsKeysSpawnsEntitiesChangesTheOwnRowAndReconnects() throws Exception {
		Player alice = join("Alice", "Chomeur", "Admin");
		play("Alice /config set Adresse nulle-part", "Alice /config spawn Maire", "Alice /config spawn Cristal x",
				"Alice /config change job Mineur");
		assertTrue(config().contains("Adresse: nulle-part"));
		String entities = play("entities");
		// The employer spawns as an invisible armor stand without gravity, with its name shown.
		assertTrue(entities.contains("ARMOR_STAND name=§eMaire shown=true visible=false gravity=false"));
		assertTrue(entities.contains("ENDER_CRYSTAL name=§eCristal shown=true"));
		assertEquals("Mineur Admin 0", row("Alice"));

		// Called directly because the password here is empty, and play's split on whitespace would
		// drop that last argument.
		main.getCommand("config").getExecutor().onCommand(alice, main.getCommand("config"), "config",
				new String[] {"localhost", "3306", "test", "root", ""});
		assertTrue(printed.toString("UTF-8").contains("[Alice] §aConnexion effectuée + Config changée !"));
		assertTrue(config().contains("Adresse: localhost"));
		assertTrue(play("Alice /config nulle-part 3306 test root faux").contains("[Alice] §cConnexion impossible, config inchangée."));
		assertTrue(config().contains("Adresse: localhost"));
		// With the plugin's connection closed by hand, the change below still lands, so /config
		// change must connect again.
		main.sql.connexion.close();
		play("Alice /config change money 5");
		assertEquals("Mineur Admin 5", row("Alice"));
	}

	@Test
	public void configIsRefusedBelowAdminAndForABadColumn() throws Exception {
		play("join Alice");
		assertTrue(play("Alice /config set Base autre").contains("[Alice] §cVous n'avez pas la permission"));
		set("Alice", "rang", "Admin");
		assertTrue(play("Alice /config change inconnue 1").contains("§einconnue§c n'a pas été trouvé"));
		// A column text carrying SQL is refused like an unknown name, and the row keeps its
		// values.
		assertTrue(play("Alice /config change rang='x' 1").contains("n'a pas été trouvé"));
		assertEquals("Chomeur Admin 0", row("Alice"));
	}

	@Test
	public void spejobGivesAForgeronItsUsage() throws Exception {
		join("Alice", "Forgeron", "Membre");
		// The whole output is compared, so nothing else may be sent to a Forgeron.
		assertEquals("[Alice] §d<Spejob Commands>\n[Alice] §dUtilisation : /spejob <Joueur(qui a réservé)>\n", play("Alice /spejob"));
	}

	@Test
	public void jobMenuOpensOnTheEmployerAndCancelsItsClicks() throws Exception {
		Player alice = join("Alice", "Chomeur", "Admin");
		play("Alice /config spawn Maire", "Alice rightclick Maire");
		Inventory menu = alice.getOpenInventory();
		// The job menu has 36 slots, with job names at slots 10 and 14 among others.
		assertEquals(36, menu.getSize());
		assertEquals("§eBûcheron", menu.getItem(10).getItemMeta().getDisplayName());
		assertEquals("§eCuisinier", menu.getItem(14).getItemMeta().getDisplayName());
		// Slot 12 is cancelled and opens a new inventory with the same title in place of the old
		// one.
		assertTrue(play("Alice click 12").contains("Click on 12 cancelled"));
		assertNotSame(menu, alice.getOpenInventory());
		assertEquals(menu.getName(), alice.getOpenInventory().getName());
		assertTrue(play("Alice click 0").contains("Click on 0 cancelled"));
		assertNull(alice.getOpenInventory());
	}

	@Test
	public void blocksShopOpensOnItsEntity() throws Exception {
		Player alice = join("Alice", "Chomeur", "Admin");
		play("Alice /config spawn Bart", "Alice rightclick Bart");
		Inventory shop = alice.getOpenInventory();
		int priced = 0;
		for(int slot = 0; slot < shop.getSize(); slot++) {
			if(shop.getItem(slot) != null && shop.getItem(slot).getItemMeta().getLore().get(0).startsWith("§7Prix : ")) {
				priced++;
			}
		}
		assertEquals("[Blocks Spéciaux] Bart", shop.getName());
		assertEquals(14, priced);
	}

	@Test
	public void forgeGivesABowInfinityForItsMaterials() throws Exception {
		Player alice = join("Alice", "Forgeron", "Admin");
		// The bow goes into slot 4 of the forge, then slots 8 and 26 are clicked while 40
		// redstone, 32 log and 1 diamond are held.
		String said = play("Alice /config spawn Forgeron", "Alice give BOW", "Alice give REDSTONE 40", "Alice give LOG 32",
				"Alice give DIAMOND 1", "Alice rightclick Forgeron", "Alice put 4 BOW", "Alice click 8", "Alice click 26");
		assertTrue(said.contains("[Alice] [REDSTONE, 32, LOG, 32, DIAMOND, 1, ARROW_INFINITE, 1]"));
		assertTrue(said.contains("§e32 redstone§7, §e32 log§7, §e1 diamond"));
		assertEquals(27, alice.getOpenInventory().getSize());
		// The 27-slot inventory shows the bow in slot 4 with Infinity at level 1.
		assertTrue(alice.getOpenInventory().getItem(4).toString().startsWith("BOW:0 x1 name=null enchants={ARROW_INFINITE=1}"));
		PlayerInventory inventory = alice.getInventory();
		// The forge took 32 of the 40 redstone, leaving exactly 8, and all of the log and diamond.
		assertTrue(inventory.contains(Material.REDSTONE, 8) && !inventory.contains(Material.REDSTONE, 9));
		assertFalse(inventory.contains(Material.LOG, 1) || inventory.contains(Material.DIAMOND, 1));
	}

	@Test
	public void forgeRefusesShortMaterialsAnUnforgeableItemAndOtherJobs() throws Exception {
		Player alice = join("Alice", "Forgeron", "Admin");
		play("join Bob", "Alice /config spawn Forgeron", "Bob rightclick Forgeron");
		// Bob is a Chomeur, so the forge opens nothing for him.
		assertNull(Bukkit.getPlayer("Bob").getOpenInventory());

		play("Alice give BOW", "Alice give REDSTONE 31", "Alice give LOG 32", "Alice give DIAMOND 1", "Alice rightclick Forgeron");
		assertTrue(play("Alice click 4").endsWith("[Server] Click on 4 cancelled\n"));
		assertTrue(play("Alice click 8").contains("[Alice] §c<Enclume> Vous ne pouvez pas forger cet Item."));
		play("Alice put 4 BOW", "Alice click 8");
		assertEquals("[Server] Click on 9 cancelled\n", play("Alice click 9"));
		assertTrue(play("Alice click 26").contains("[Alice] §c<Enclume> Vous n'avez pas les materiaux"));
		// After the refusal the bow stays in slot 4 and no material is taken.
		assertEquals("BOW:0 x1", alice.getOpenInventory().getItem(4).toString());
		assertTrue(alice.getInventory().contains(Material.REDSTONE, 31) && alice.getInventory().contains(Material.LOG, 32)
				&& alice.getInventory().contains(Material.DIAMOND, 1));

		play("Alice give COOKIE", "Alice rightclick Forgeron", "Alice put 4 COOKIE");
		// A cookie in slot 4 is refused like an empty slot, and the open inventory stays at 9
		// slots.
		assertTrue(play("Alice click 8").contains("[Alice] §c<Enclume> Vous ne pouvez pas forger cet Item."));
		assertEquals(9, alice.getOpenInventory().getSize());
	}

	@Test
	public void breakingGivesABucheronItsLogAndAMineurItsOre() throws Exception {
		Player alice = join("Alice", "Bucheron", "Membre");
		Player bob = join("Bob", "Mineur", "Membre");
		// LOG_2 with data 1 must come back with data 1, and quartz ore comes back as it was.
		play("Alice break LOG_2 1", "Bob break QUARTZ_ORE");
		assertEquals("Inventaire (36 slots)\n  0: LOG_2:1 x1", alice.getInventory().toString());
		assertEquals("Inventaire (36 slots)\n  0: QUARTZ_ORE:0 x1", bob.getInventory().toString());
	}

	@Test
	public void breakingGivesNothingForAnotherJobOrAnotherBlock() throws Exception {
		Player alice = join("Alice", "Fermier", "Membre");
		Player bob = join("Bob", "Mineur", "Membre");
		Player carl = join("Carl", "Bucheron", "Membre");
		play("Alice break LOG", "Bob break LOG", "Carl break COAL_ORE");
		assertEquals("Inventaire (36 slots)|Inventaire (36 slots)|Inventaire (36 slots)", alice.getInventory() + "|" + bob.getInventory() + "|" + carl.getInventory());
	}

	@Test
	public void anvilsAreCancelled() throws Exception {
		play("join Alice");
		// The server prints cancelled when, after opening, the anvil is no longer the player's
		// open inventory.
		assertEquals("[Server] Anvil cancelled\n", play("Alice anvil"));
	}
}
