/*
 * Handles /money for players. With no arguments or an unknown word it prints usage, "info" shows
 * the balance from SqlConnexion.getBalance, and "transfert <player> <amount>" passes a positive
 * whole amount and an online target to transfertMoney. Each argument count is tested in its own
 * block, so only one block acts per call. "transfert" must be lower case because it is tested with
 * equals, while "info" is tested without regard to case.
 */
package FenmeRex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMoney implements CommandExecutor{
	
	private SqlConnexion sql;
	
	public CmdMoney(SqlConnexion sql) {
		this.sql=sql;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
			if(args.length==0) {
	        player.sendMessage("§d<Money Commands>");
	        player.sendMessage("§dUtilisation : /money transfert <pseudo> <montant>");
	        player.sendMessage("§dUtilisation : /money info");
			}
			if(args.length==1) {
				if(args[0].equals("transfert")) {
		        player.sendMessage("§dUtilisation : /money transfert §l<pseudo> <montant>");

				}else
				if(args[0].equalsIgnoreCase("info")){
					player.sendMessage("Vous avez : §e"+sql.getBalance(player)+"$§7.");
				}else {
			        player.sendMessage("§d<Money Commands>");
			        player.sendMessage("§dUtilisation : /money transfert <pseudo> <montant>");
			        player.sendMessage("§dUtilisation : /money info");
				}
			}
			// With two arguments only "transfert" gets the bold amount hint; other words get the
			// general usage text.
			if(args.length==2) {
				if(args[0].equals("transfert")) {
		        player.sendMessage("§dUtilisation : /money transfert <pseudo> §l<montant>");

				}else {
			        player.sendMessage("§d<Money Commands>");
			        player.sendMessage("§dUtilisation : /money transfert <pseudo> <montant>");
			        player.sendMessage("§dUtilisation : /money");
				}
			}
			// Three arguments whose first is not "transfert" get no reply.
			if(args.length==3) {
				if(args[0].equals("transfert")) {
					// Bukkit.getPlayer looks only among online players, so an offline name gives
					// null and the message below.
					Player target = Bukkit.getPlayer(args[1]);
			        if(target!=null) {
			        	int amount;
			        	try {
			        		// Integer.valueOf rejects decimals and values beyond int range, e.g.
			        		// "2.5" or "3000000000", and the command stops there.
			        		amount = Integer.valueOf(args[2]);
			        	}catch (NumberFormatException e) {
			        		player.sendMessage("§cLe montant doit être un nombre.");
			        		return true;
			        	}
			        	// Zero and negatives, e.g. -50, are refused here and never reach
			        	// transfertMoney.
			        	if(amount <= 0) {
			        		player.sendMessage("§cLe montant doit être positif.");
			        	}else {
			        		sql.transfertMoney(player, target, amount);
			        	}
			        }else{
			        	player.sendMessage("§cLe joueur §e"+args[1]+" §cn'est pas connecté");
			        }
				}
			}
			
		}
		return true; 
	}

	
	}
