/*
 * Plugin entry point: onEnable opens the database from config values, builds the forge list and
 * InvManager, starts a name refresh for players already online, and registers listeners and the
 * three command executors, all sharing one SqlConnexion. A join creates the account and starts a
 * refresh task stored by UUID in tasks; a quit cancels and removes it. Right-clicking an entity
 * whose name is "§e" plus a config name opens an InvManager menu; log and ore breaks give Bucheron
 * and Mineur one extra item; every click in the forge inventory is cancelled and routed to
 * InvManager.
 */
package FenmeRex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public SqlConnexion sql;
	public InvManager invManag;
	public ListManager listManager;
	// The refresh task of each online player, cancelled when the player leaves.
	private Map<UUID,Integer> tasks = new HashMap<>();

    //SqlConnexion
    static String Adresse=" ";
    static String Port=" ";
    static String Base=" ";
    static String User=" ";
    static String Password=" ";

	
	public void onEnable() {
		
        sql = new SqlConnexion(getConfig().getString("Adresse"), getConfig().getString("Port"),
        		getConfig().getString("Base"), getConfig().getString("User"), getConfig().getString("Password"));
		sql.connexion();
		
		listManager = new ListManager();
		
	    invManag = new InvManager(this,listManager);
		// Players already online when the plugin is enabled get their refresh task here, since no
		// join event fires for them.
		for(Player online : Bukkit.getOnlinePlayers()) {
			Update(online);
		}
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(invManag, this);
		this.getCommand("money").setExecutor(new CmdMoney(sql));
		this.getCommand("config").setExecutor(new CmdConfig(sql,this));
		this.getCommand("spejob").setExecutor(new CmdSpeJob(sql,this));
		// Copying defaults and then saving writes any missing default keys into the config file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public void onDisable() {
		sql.disconnect();
	}
	
	private void Update(Player player) {
		// Runs at once and then every 10 ticks, about twice a second at 20 ticks per second, until
		// the player leaves.
		tasks.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {		
			@Override
			public void run() {
				// A Membre shows only the job, e.g. "§6[Mineur]§7 Name"; any other rank adds it in
				// red, e.g. "... §c(Admin)". Each run calls GetRang once and GetJob twice.
				if(sql.GetRang(player).equalsIgnoreCase("Membre")) {
					player.setPlayerListName("§6["+sql.GetJob(player)+"]§7 "+player.getName());
				}else {
					player.setPlayerListName("§6["+sql.GetJob(player)+"]§7 "+player.getName()+" §c("+sql.GetRang(player)+")");
				}
				player.setDisplayName("§7"+player.getName()+", §6"+sql.GetJob(player)+"§r");
			}
		},0L,10L));
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent event) {
			Player player = event.getPlayer();
			sql.createAccount(player);
			Update(player);
	}
	
	@EventHandler
	public void PlayerQuit(PlayerQuitEvent event) {
		// Removing the entry keeps the map limited to players who are online.
		Bukkit.getScheduler().cancelTask(tasks.remove(event.getPlayer().getUniqueId()));
	}
	
	@EventHandler
	public void PlayerInteract(PlayerInteractAtEntityEvent event) {
		Player player = event.getPlayer();
		String EmployeurName = getConfig().getString("EmployeurName");
		String BlockShopName = getConfig().getString("BlockShopName");
		String ForgerName = getConfig().getString("ForgerName");
		
		
		// The forge match is case-sensitive and also needs the Forgeron job; the other two names
		// match without regard to case and for any job. The three checks are separate, so an
		// entity matching several names opens each menu in turn.
		if(("§e"+ForgerName).equals(event.getRightClicked().getCustomName()) && sql.GetJob(player).equalsIgnoreCase("Forgeron")) {
			invManag.openGUIForger(player,1,new ItemStack(Material.AIR));
		}
		if(("§e"+EmployeurName).equalsIgnoreCase(event.getRightClicked().getCustomName())) {
			invManag.openGUIMaire(player);
		}
		if(("§e"+BlockShopName).equalsIgnoreCase(event.getRightClicked().getCustomName())) {
			invManag.openGUIBlocks(player);
		}
		
	}
    @EventHandler
	public void openInventory(InventoryOpenEvent event) {
        Inventory inv = event.getInventory();
        // Every anvil inventory is cancelled, which blocks the normal anvil.
        if(inv.getType() == InventoryType.ANVIL) {
            event.setCancelled(true);
        }
	}
    @EventHandler
	public void breakBlock(BlockBreakEvent event) {
    	Player player = event.getPlayer();
    	Block target = event.getBlock();
    	if(sql.GetJob(player).equalsIgnoreCase("Bucheron") && (target.getType() == Material.LOG || target.getType() == Material.LOG_2)) {
    		// The block's data value is copied so the extra item keeps the same variant, e.g. the
    		// wood species of a log.
    		player.getInventory().addItem(new ItemStack(target.getType(),1,target.getData()));
    	}
    	if(sql.GetJob(player).equalsIgnoreCase("Mineur") && (target.getType() == Material.COAL_ORE
    			||target.getType() == Material.LAPIS_ORE
    			||target.getType() == Material.IRON_ORE
    			||target.getType() == Material.GOLD_ORE
    			||target.getType() == Material.DIAMOND_ORE
    			||target.getType() == Material.REDSTONE_ORE
    			||target.getType() == Material.EMERALD_ORE
    			||target.getType() == Material.QUARTZ_ORE)) {
    		player.getInventory().addItem(new ItemStack(target.getType(),1,target.getData()));	
    	}
	}

	@EventHandler
	private void onInventoryClickForger(InventoryClickEvent event) {
		// The title is compared after colour codes are stripped and without regard to case, so
		// only the forge inventory reaches the code below.
		if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("[Enclume] - Forger !")) return;
		Player player = (Player) event.getWhoClicked();
		
		if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && "§6Forger".equals(event.getCurrentItem().getItemMeta().getDisplayName())) {
			event.setCancelled(true);
			// Slot 4 holds the item to forge; only material names in ForgerItem are accepted, and
			// page 3 is then opened with that item.
			if(event.getInventory().getItem(4) != null && listManager.ForgerItem.contains(event.getInventory().getItem(4).getType().toString())) {
				ItemStack target = event.getInventory().getItem(4);
				event.setCancelled(true);
				player.sendMessage("§a<Enclume> Vous commencer à forger !");
				invManag.openGUIForger(player,3,target);
			}else {
				player.sendMessage("§c<Enclume> Vous ne pouvez pas forger cet Item.");
			}
		}else {
			// Clicks in slot 9 or above, while slot 4 holds a listed item, send the clicked item
			// through checkList and then to addEnchant with the slot 4 item.
			if(event.getSlot() >= 9 && event.getInventory().getItem(4) != null && listManager.ForgerItem.contains(event.getInventory().getItem(4).getType().toString()) && event.getInventory().getItem(4).getType() != Material.AIR) {
				invManag.addEnchant(player, invManag.checkList(player, event.getCurrentItem()), event.getInventory().getItem(4));
			}else
			if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && ("§6Outils Acceptés :".equals(event.getCurrentItem().getItemMeta().getDisplayName()) || "§e > ".equals(event.getCurrentItem().getItemMeta().getDisplayName()) || "§e < ".equals(event.getCurrentItem().getItemMeta().getDisplayName()))) {
				event.setCancelled(true);
			}else {
				player.sendMessage("§c<Enclume> Vous ne pouvez pas forger cet Item.");

			}
		}
		// Every click in this inventory ends cancelled, and updateInventory sends the player's
		// client the real inventory again.
		event.setCancelled(true);
		player.updateInventory();
	}

}
