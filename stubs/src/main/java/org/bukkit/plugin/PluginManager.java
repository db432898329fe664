// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

/** 字段名 plugins, lookupNames, commandMap 由 EasyPluginLib 反射读取 */
public class PluginManager
{
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<String, Plugin> lookupNames = new HashMap<String, Plugin>();
	private final SimpleCommandMap commandMap;
	private final PluginLoader loader = new PluginLoader();
	/** 每项为 {插件, 监听器, 方法} */
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<String, Permission> permissions = new HashMap<String, Permission>();

	public PluginManager(SimpleCommandMap commandMap)
	{
		this.commandMap = commandMap;
	}

	public Plugin getPlugin(String name)
	{
		return lookupNames.get(name);
	}

	public Plugin[] getPlugins()
	{
		return plugins.toArray(new Plugin[0]);
	}

	/** 创建插件实例, 不启用 */
	public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException
	{
		PluginDescriptionFile description = loader.getPluginDescription(file);
		JavaPlugin plugin;
		try
		{
			Class<?> main = Class.forName(description.getMain(), true, loader.createClassLoader(file));
			plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		}
		catch (Exception | LinkageError e)
		{
			throw new InvalidPluginException("cannot create " + description.getMain(), e);
		}
		plugin.init(description, loader, file, new File(file.getParentFile(), description.getName()));
		plugins.add(plugin);
		lookupNames.put(description.getName(), plugin);
		return plugin;
	}

	/** 注册 plugin.yml 中的命令, 然后 onEnable */
	public void enablePlugin(Plugin plugin)
	{
		// Unlike Bukkit, no PluginEnableEvent fires and exceptions from onEnable propagate rather
		// than being logged.
		if (plugin.isEnabled())
			return;
		for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet())
		{
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			if (aliases instanceof List)
				for (Object alias : (List<?>) aliases)
					command.getAliases().add(alias.toString());
			else if (aliases != null)
				command.getAliases().add(aliases.toString());
			commandMap.register(plugin.getName().toLowerCase(), command);
		}
		((JavaPlugin) plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin)
	{
		if (!plugin.isEnabled())
			return;
		((JavaPlugin) plugin).setEnabled(false);
		// Bukkit also fires PluginDisableEvent and cancels the plugin's tasks; this stub only
		// drops its handlers.
		handlers.removeIf(h -> h[0] == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Unlike Bukkit, priority and ignoreCancelled are ignored, so handlers run in registration
		// order, and a disabled plugin is not rejected.
		for (Method m : listener.getClass().getDeclaredMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1)
			{
				m.setAccessible(true);
				handlers.add(new Object[] { plugin, listener, m });
			}
	}

	public void callEvent(Event event)
	{
		for (Object[] h : handlers)
		{
			Method m = (Method) h[2];
			if (m.getParameterTypes()[0].isInstance(event))
				try
				{
					m.invoke(h[1], event);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
	}

	/** 同名权限已存在时抛出 IllegalArgumentException */
	public void addPermission(Permission permission)
	{
		String name = permission.getName().toLowerCase();
		if (permissions.containsKey(name))
			throw new IllegalArgumentException("The permission " + name + " is already defined!");
		permissions.put(name, permission);
	}

	public Permission getPermission(String name)
	{
		return permissions.get(name.toLowerCase());
	}
}
