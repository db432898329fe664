/*
 * Static helpers that print to standard output, each line tagged "[name] " in yellow and aqua
 * ChatColor codes. The plugin messages take the tag from the plugin's name. The EPL messages use a
 * fixed tag.
 */
package pw.talsavex.plugin.console;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import pw.talsavex.plugin.api.Bukkit;

public class Console
{
	/**
	 * 向控制台输出该插件被加载
	 * 
	 * @param plugin
	 */
	public static void pluginEnableMessage(JavaPlugin plugin)
	{
		System.out.println(ChatColor.YELLOW + "[" + ChatColor.AQUA + plugin.getName() + ChatColor.YELLOW + "] "
				+ ChatColor.AQUA + "Plugin loaded:" + plugin.getName());
	}

	/**
	 * 向控制台输出该插件被卸载
	 * 
	 * @param plugin
	 */
	public static void pluginDisableMessage(JavaPlugin plugin)
	{
		System.out.println(ChatColor.YELLOW + "[" + ChatColor.AQUA + plugin.getName() + ChatColor.YELLOW + "] "
				+ ChatColor.AQUA + "Plugin unloaded:" + plugin.getName());
	}
	
	/**
	 * 向控制台输出信息
	 * 
	 * @param pluginName
	 * @param Message
	 */
	public static void soutMessage(String pluginName, String Message)
	{
		// Same prefix format as the plugin messages, but the caller supplies the tag text, so no
		// plugin object is needed.
		System.out.println(ChatColor.YELLOW + "[" + ChatColor.AQUA + pluginName + ChatColor.YELLOW + "] "
				+ ChatColor.AQUA + Message);
	}
	
	/**
	 * 向控制台输出EPL被加载
	 * 
	 * @param plugin
	 */
	public static void EPLEnableMessage(JavaPlugin plugin)
	{
		// The plugin argument is not read. getVersion returns the Bukkit version text before its
		// first '-', so "1.12.2-R0.1-SNAPSHOT" yields "1.12.2". That text is joined with no space.
		System.out.println(ChatColor.YELLOW + "[" + ChatColor.AQUA + "EasyPluginLib" + ChatColor.YELLOW + "] "
				+ ChatColor.AQUA + "EPL loaded on Mineraft" + Bukkit.getVersion());
	}

	/**
	 * 向控制台输出EPL被卸载
	 * 
	 * @param plugin
	 */
	public static void EPLDisableMessage(JavaPlugin plugin)
	{
		System.out.println(ChatColor.YELLOW + "[" + ChatColor.AQUA + "EasyPluginLib" + ChatColor.YELLOW + "] "
				+ ChatColor.AQUA + "EPL unloaded");
	}
}
