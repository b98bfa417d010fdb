/*
 * Handles /spejob by reading the sender's job: only a "Forgeron" with no arguments gets a usage
 * message, and every other job or argument count gets no reply.
 */
package FenmeRex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSpeJob implements CommandExecutor{
	
	private SqlConnexion sql;
	Main plugin;
	
	public CmdSpeJob(SqlConnexion sql,Main inst) {
		this.sql=sql;
		this.plugin=inst;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
			// GetJob is called again for each branch tested, up to three times per command.
			if(sql.GetJob(player).equalsIgnoreCase("Forgeron")) {
				if(args.length==0) {
					player.sendMessage("§d<Spejob Commands>");
					player.sendMessage("§dUtilisation : /spejob <Joueur(qui a réservé)>");
				}
			}else if(sql.GetJob(player).equalsIgnoreCase("Policier")) {
				
			}else if(sql.GetJob(player).equalsIgnoreCase("Armurier")) {
				
			}
			}
		
		return true; 
	}

	
	}
