/*
 * Opens one JDBC connection from the five settings and creates the Players table if it is missing.
 * Every other method uses that connection, so connexion() must run first. Reads go through get,
 * which gives one column's text or null. Writes go through update, which binds its values in order
 * and returns the number of changed rows, or 0 on a SQL error.
 */
package FenmeRex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.entity.Player;

/**
 * Keeps each player's job, rank and money in the Players table of a MariaDB or MySQL database,
 * one row per player keyed by UUID.
 */
public class SqlConnexion {

	private String adresse;
	private String port;
	private String base;
	private String user;
	private String password;
	public Connection connexion;

	public SqlConnexion(String adresse, String port, String base, String user, String password) {
		this.adresse=adresse;
		this.port=port;
		this.base=base;
		this.user=user;
		this.password=password;
	}

	/**
	 * A failed connection is only printed and connexion keeps its old value, which is null on a
	 * first call, so later calls then fail.
	 */
	public void connexion() {
		try {
			connexion = DriverManager.getConnection("jdbc:mysql://"+adresse+":"+port+"/"+base, user, password);
			// A new player is a "Chomeur" of rank "Membre" with no money.
			try(Statement st = connexion.createStatement()) {
				st.executeUpdate("CREATE TABLE IF NOT EXISTS Players (uuid VARCHAR(36) PRIMARY KEY,"
						+ " job VARCHAR(32) NOT NULL DEFAULT 'Chomeur', rang VARCHAR(32) NOT NULL DEFAULT 'Membre',"
						+ " money INT NOT NULL DEFAULT 0)");
			}
		}catch (SQLException e){
			e.printStackTrace();
		}
	}

	public void disconnect() {
		try {
			connexion.close();
		}catch (SQLException e){
			e.printStackTrace();
		}
	}

	public void createAccount(Player player) {
		// INSERT IGNORE leaves an existing row untouched, so a returning player keeps their job,
		// rank and money.
		update("INSERT IGNORE INTO Players (uuid) VALUES (?)", player.getUniqueId().toString());
	}

	public String GetJob(Player player) {
		return get("job", player);
	}

	public String GetRang(Player player) {
		return get("rang", player);
	}

	public int getBalance(Player player) {
		// With no row, get gives null and Integer.parseInt then throws NumberFormatException.
		return Integer.parseInt(get("money", player));
	}

	public void transfertMoney(Player from, Player to, int amount) {
		// The sender's row is debited only when it holds the whole amount.
		if(update("UPDATE Players SET money = money - ? WHERE uuid = ? AND money >= ?", amount, from.getUniqueId().toString(), amount) == 0) {
			// With money 10 and amount 11 the WHERE clause matches no row, so update gives 0 and
			// this message is sent.
			from.sendMessage("§cVous n'avez pas assez d'argent pour envoyer §e"+amount+"$§c.");
			return;
		}
		update("UPDATE Players SET money = money + ? WHERE uuid = ?", amount, to.getUniqueId().toString());
		from.sendMessage("§aVous avez envoyé §e"+amount+"$§a à §e"+to.getName()+"§a.");
		to.sendMessage("§aVous avez reçu §e"+amount+"$§a de §e"+from.getName()+"§a.");
	}

	private String get(String column, Player player) {
		// column is pasted into the SQL text; within this class it is only ever job, rang or
		// money.
		try(PreparedStatement st = connexion.prepareStatement("SELECT "+column+" FROM Players WHERE uuid = ?")) {
			st.setString(1, player.getUniqueId().toString());
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}catch (SQLException e){
			e.printStackTrace();
			return null;
		}
	}

	private int update(String query, Object... values) {
		try(PreparedStatement st = connexion.prepareStatement(query)) {
			for(int i = 0; i < values.length; i++) {
				// JDBC parameters count from 1.
				st.setObject(i+1, values[i]);
			}
			return st.executeUpdate();
		}catch (SQLException e){
			e.printStackTrace();
			return 0;
		}
	}
}
