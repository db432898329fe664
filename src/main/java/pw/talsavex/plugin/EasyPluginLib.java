/*
 * Entry class of the library plugin. It logs enable and disable through Console and answers its
 * own command, which only acts from the console, where "reload <plugin>" hands the name to the
 * inherited reloadPlugin.
 */
package pw.talsavex.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pw.talsavex.plugin.console.Console;
import pw.talsavex.plugin.plugin.pluginManager;

public final class EasyPluginLib extends pluginManager
{
	
	@Override
	public void onEnable()
	{
		Console.pluginEnableMessage(this);
	}

	@Override
	public void onDisable()
	{
		Console.pluginDisableMessage(this);
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		// Matches either on the registered command name or on the alias the sender typed.
		if (cmd.getName().equalsIgnoreCase("epl") || label.equalsIgnoreCase("easypluginlib"))
		{
			// Players only get the notice, so reloads run only from the console.
			if (sender instanceof Player)
				sender.sendMessage(ChatColor.YELLOW + "[" + ChatColor.AQUA + "EasyPluginLib" + ChatColor.YELLOW + "] " + ChatColor.AQUA + "请在控制台执行命令");
			else if(args.length==2 && args[0].equalsIgnoreCase("reload"))
				reloadPlugin(args[1]);
			// From the console, "reload <plugin>" reloads that plugin. Any other two-argument call
			// prints the notice; every other form is accepted without output.
			if(args.length==2 && !args[0].equalsIgnoreCase("reload"))
				Console.soutMessage("EasyPluginLib","未知指令");
			// Returning true stops Bukkit from printing the command's usage text.
			return true;
		}
		return false;
	}
}
