// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin, CommandExecutor
{
	private PluginDescriptionFile description;
	private PluginLoader loader;
	private File file;
	private File dataFolder;
	private boolean enabled;

	/** 由 PluginManager 在创建实例后调用 */
	public final void init(PluginDescriptionFile description, PluginLoader loader, File file, File dataFolder)
	{
		this.description = description;
		this.loader = loader;
		this.file = file;
		this.dataFolder = dataFolder;
	}

	public String getName()
	{
		return description.getName();
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public PluginLoader getPluginLoader()
	{
		return loader;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** 状态改变时调用 onEnable 或 onDisable */
	public final void setEnabled(boolean enabled)
	{
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			onEnable();
		else
			onDisable();
	}

	/** 把插件 jar 中的资源写入数据文件夹 */
	public void saveResource(String name, boolean replace)
	{
		File out = new File(dataFolder, name);
		// Bukkit logs a warning when the file exists and replace is false; this stub returns
		// silently.
		if (out.exists() && !replace)
			return;
		try (JarFile jar = new JarFile(file))
		{
			ZipEntry entry = jar.getEntry(name);
			if (entry == null)
				throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found in " + file);
			out.getParentFile().mkdirs();
			try (InputStream in = jar.getInputStream(entry))
			{
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		catch (IOException e)
		{
			// Bukkit logs this through the plugin's logger; here it goes to standard output.
			System.out.println("Could not save " + name + " to " + out + ": " + e);
		}
	}

	public void onLoad()
	{
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
