/*
 * A minimal plugin that appends each enable, disable and command call to a static LOG shared by
 * every instance, so tests can check the order of calls across reloads; tests must clear LOG
 * themselves.
 */
package pw.talsavex.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 测试插件: 记录启用, 停用与命令
 */
public class TestPlugin extends JavaPlugin
{
	public static final List<String> LOG = new ArrayList<String>();

	@Override
	public void onEnable()
	{
		LOG.add("enable " + getName());
	}

	@Override
	public void onDisable()
	{
		LOG.add("disable " + getName());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		LOG.add(label + " enabled:" + isEnabled());
		return true;
	}
}
