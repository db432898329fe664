/*
 * Static forwarders that pass the plugin and file name straight on to ConfigManager, one to save a
 * default YAML file and one to load a file as a FileConfiguration.
 */
package pw.talsavex.plugin.api;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import pw.talsavex.plugin.config.ConfigManager;

public class Config
{
	/**
	 * 保存默认yaml文件
	 * 
	 * @param plugin
	 * @param fileName
	 */
	public static void saveDefaultConfig(JavaPlugin plugin, String fileName)
	{
		ConfigManager.saveDefaultConfig(plugin,fileName);
	}

	/**
	 * 载入yaml文件
	 * 
	 * @param plugin
	 * @param fileName
	 * @return
	 */
	public static FileConfiguration LoadYamlConfiguration(JavaPlugin plugin, String fileName)
	{
		return ConfigManager.load(plugin,fileName);
	}
}
