// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap implements CommandMap
{
	/** 小写标签 -> 命令 (名称与别名) */
	protected final Map<String, Command> knownCommands = new HashMap<String, Command>();

	/** 已被占用的标签留给先注册者 */
	public boolean register(String fallbackPrefix, Command command)
	{
		// fallbackPrefix is ignored here; Bukkit also registers each command under prefix:name.
		boolean registered = knownCommands.putIfAbsent(command.getName().toLowerCase(), command) == null;
		for (String alias : command.getAliases())
			knownCommands.putIfAbsent(alias.toLowerCase(), command);
		return registered;
	}

	public Command getCommand(String label)
	{
		return knownCommands.get(label.toLowerCase());
	}

	/** 执行一行命令, 无此命令时返回 false */
	public boolean dispatch(CommandSender sender, String line)
	{
		String[] words = line.trim().split(" +");
		Command command = getCommand(words[0]);
		if (command == null)
			return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
