// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	public static void setServer(Server s)
	{
		server = s;
	}

	public static Server getServer()
	{
		return server;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static String getBukkitVersion()
	{
		// A fixed value here; Bukkit asks the running server for this string.
		return "1.12.2-R0.1-SNAPSHOT";
	}

	public static Player getPlayerExact(String name)
	{
		for (Player p : server.getOnlinePlayers())
			if (p.getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public static Player getPlayer(UUID id)
	{
		for (Player p : server.getOnlinePlayers())
			if (p.getUniqueId().equals(id))
				return p;
		return null;
	}

	public static PluginCommand getPluginCommand(String name)
	{
		Command c = server.getCommandMap().getCommand(name);
		return c instanceof PluginCommand ? (PluginCommand) c : null;
	}

	public static BanList getBanList(BanList.Type type)
	{
		return server.getBanList(type);
	}
}
