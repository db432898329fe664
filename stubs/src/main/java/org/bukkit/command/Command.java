// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command
{
	private final String name;
	/**
	 * Nothing here fills this list; Bukkit's Command also has setAliases.
	 */
	private final List<String> aliases = new ArrayList<String>();

	protected Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<String> getAliases()
	{
		return aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
