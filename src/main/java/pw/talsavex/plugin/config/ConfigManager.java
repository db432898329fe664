/*
 * Two static helpers for YAML files in a plugin's data folder: one copies a default out of the
 * plugin jar only when the folder has no such file yet, and the other reads the copy in the
 * folder, so call saveDefaultConfig before load.
 */
package pw.talsavex.plugin.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 插件数据文件夹中的yaml文件
 */
public class ConfigManager
{
	/**
	 * 文件不存在时从插件jar中保存默认yaml文件
	 * 
	 * @param plugin
	 * @param fileName
	 */
	public static void saveDefaultConfig(JavaPlugin plugin, String fileName)
	{
		// An existing file is left alone, so a user's edits survive a restart, and the false flag
		// also tells saveResource not to overwrite.
		if (!new File(plugin.getDataFolder(), fileName).exists())
			plugin.saveResource(fileName, false);
	}

	/**
	 * 载入数据文件夹中的yaml文件
	 * 
	 * @param plugin
	 * @param fileName
	 * @return
	 */
	public static FileConfiguration load(JavaPlugin plugin, String fileName)
	{
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), fileName));
	}
}
