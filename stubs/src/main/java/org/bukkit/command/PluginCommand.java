// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command
{
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner)
	{
		super(name);
		this.owner = owner;
		this.executor = (CommandExecutor) owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args)
	{
		// Skips Bukkit's checks; Bukkit throws when the owning plugin is disabled.
		return executor.onCommand(sender, this, commandLabel, args);
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public Plugin getPlugin()
	{
		return owner;
	}
}
