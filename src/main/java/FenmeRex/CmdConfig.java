/*
 * Handles the /config command for players whose rank from SqlConnexion.GetRang is Admin, compared
 * without regard to case. It writes plugin config keys, spawns named marker entities at the
 * player's position, writes one column of the sender's own row in the Players table, or, given
 * five arguments, opens a new database connection and saves its settings. The "§e" prefix put on
 * spawned entity names is the same prefix Main's interaction handler adds to config names before
 * matching right-clicked entities. Non-player senders get no reply.
 */
package FenmeRex;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CmdConfig implements CommandExecutor{
	
	private SqlConnexion sql;
	Main plugin;
	
	public CmdConfig(SqlConnexion sql,Main inst) {
		this.sql=sql;
		this.plugin=inst;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
			// The rank is looked up again on every command, so a rank change in the database takes
			// effect on the next use.
			if(sql.GetRang(player).equalsIgnoreCase("Admin")) {
				if(args.length==0) {
					player.sendMessage("§d<Config Commands>");
					player.sendMessage("§dUtilisation : /config set <NameInConfig> <newName>");
					player.sendMessage("§dUtilisation : /config spawn <Name>");
					player.sendMessage("§dUtilisation : /config change <NameInSQL> <newName>");
				}else if(args.length>=1) {
					if(args[0].equalsIgnoreCase("set")) {
			        	// Exactly three arguments are needed and the value is stored as a string,
			        	// e.g. "/config set ForgerName Bob" stores "Bob", and Main then opens the
			        	// forge for an entity named "§eBob".
			        	if(args.length==3) {
				        	player.sendMessage("§aConfig : §e"+args[1]+"§a set to §e"+args[2]);
				        	plugin.getConfig().set(args[1], args[2]);
				        	plugin.saveConfig();
			        	}else {
			        		player.sendMessage("§dUtilisation : /config set <NameInConfig> <newName>");
			        	}
					}
		            else if(args[0].equalsIgnoreCase("spawn")) {
			        	if(args.length ==2) {
				    		// Two arguments give an invisible armor stand without gravity, so only
				    		// its floating name shows; the entity is spawned through the world
				    		// named "world".
				    		ArmorStand entity = (ArmorStand) Bukkit.getWorld("world").spawnEntity(player.getLocation(), EntityType.ARMOR_STAND);
				    		entity.setCustomName("§e"+args[1]);
				    		entity.setCustomNameVisible(true);
				    		entity.setVisible(false);
				    		entity.setGravity(false);
				        	player.sendMessage("§aConfig : §e"+args[1]+"§a summon !");
		
			        	}else if(args.length==3){
				    		EnderCrystal entity = (EnderCrystal) Bukkit.getWorld("world").spawnEntity(player.getLocation(), EntityType.ENDER_CRYSTAL);
				    		entity.setCustomName("§e"+args[1]);
				    		entity.setCustomNameVisible(true);
				    		entity.setFireTicks(0);
				        	player.sendMessage("§aConfig : §e"+args[1]+"§a summon (EnderCrystal version) !");

			        	}else {
			        		player.sendMessage("§dUtilisation : /config spawn <Name> (+EnderCrystal)");
			        	}
		        	}
		            else if(args[0].equalsIgnoreCase("change")) {
		            	if(args.length ==3) {
		            		// the column name can't be bound as a parameter, so only plain identifiers are accepted
		            		if(!args[1].matches("\\w+")) {
								player.sendMessage("§cLe champ §e"+args[1]+"§c n'a pas été trouvé dans la base SQL.");
		            		}else {
		            		// The new value and the sender's UUID are bound as parameters, so only
		            		// the checked column name is joined into the SQL and only the sender's
		            		// own row can change.
		            		try(PreparedStatement st = sql.connexion.prepareStatement("UPDATE Players SET " + args[1] + " = ? WHERE uuid = ?")){
		            		  st.setString(1, args[2]);
		            		  st.setString(2, player.getUniqueId().toString());
		            		  st.executeUpdate();
				        	player.sendMessage("§aConfig : §e"+args[1]+"§a set to §e"+args[2]);

		            		}catch (SQLException e){
		            		     e.printStackTrace();
								player.sendMessage("§cLe champ §e"+args[1]+"§c n'a pas été trouvé dans la base SQL.");

		            		}
		            		}
		            	}else {
		            		player.sendMessage("§dUtilisation : /config change <NameInSQL> <newName>");
		            	}
		            }
				else
				if(args.length==5) {	        
		        SqlConnexion connexion = new SqlConnexion(args[0], args[1], args[2], args[3], args[4]);
		        connexion.connexion();
		        // A failed connection keeps the current one and the config as they are.
		        if(connexion.connexion == null) {
		        	player.sendMessage("§cConnexion impossible, config inchangée.");
		        	return true;
		        }
		        // Only this executor's reference is replaced; Main and the other executors keep
		        // the connection they were given at startup.
		        sql = connexion;
		        plugin.getConfig().set("Adresse", args[0]);
	        	plugin.getConfig().set("Port",  args[1]);
	        	plugin.getConfig().set("Base",  args[2]);
	        	plugin.getConfig().set("User",  args[3]);
	        	plugin.getConfig().set("Password",  args[4]);
	        	plugin.saveConfig();
	        	player.sendMessage("§aConnexion effectuée + Config changée !");
				}
				}
			}else {
				player.sendMessage("§cVous n'avez pas la permission de faire cette commande.");
			}
			
		}
		// Returning true in every case keeps the server from printing the command's usage text.
		return true; 
	}

	
	}
