/*
 * Reloads other plugins at runtime. unloadPlugin disables a plugin and uses reflection to strip it
 * from the server PluginManager's private plugin list, name lookup map and command table. load
 * then finds its jar under plugins/, loads it and enables it. Unloading must come first so the
 * name is no longer registered when the jar is loaded again.
 */
package pw.talsavex.plugin.plugin;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pw.talsavex.plugin.console.Console;

public class pluginManager extends JavaPlugin
{
	/**
	 * Neither step returns a status, so both completion messages print even when unload or load
	 * failed.
	 */
	public void reloadPlugin(String plugin) 
	{
		unloadPlugin(plugin);
		Console.soutMessage("EasyPluginLib","卸载" + plugin + "完成");
	    
		load(plugin);
		Console.soutMessage("EasyPluginLib","加载" + plugin + "完成");
	}  
	
	@SuppressWarnings("unchecked")
	public void unloadPlugin(String plugin) 
	{
		PluginManager manager = Bukkit.getPluginManager();
    SimpleCommandMap commandMap = null;   
    List<Plugin> plugins = null;   
    Map<String, Plugin> lookupNames = null;   
    Map<String, Command> knownCommands = null;   
    // Without a manager there is nothing to reflect on, so the method stops before touching any
    // fields.
    if (manager == null) 
    {
    	Console.soutMessage("EasyPluginLib","异常: 类反射失败");
        return;   
    }   
    // getDeclaredField looks only at fields declared on the exact runtime class. A manager whose
    // class lacks these field names throws here and ends in the catch below.
    try 
    {
    	Field pluginsField = manager.getClass().getDeclaredField("plugins");
    	pluginsField.setAccessible(true);
			plugins = (List<Plugin>) pluginsField.get(manager);
    	Field lookupNamesField = manager.getClass().getDeclaredField("lookupNames");
    	lookupNamesField.setAccessible(true);
			lookupNames = (Map<String, Plugin>) lookupNamesField.get(manager);
			Field commandMapField = manager.getClass().getDeclaredField("commandMap");
			commandMapField.setAccessible(true);
			commandMap = (SimpleCommandMap) commandMapField.get(manager);
			// knownCommands is read from SimpleCommandMap itself, not from the runtime class of
			// the map instance.
			Field knownCommandsField = SimpleCommandMap.class.getDeclaredField("knownCommands");
			knownCommandsField.setAccessible(true);
			knownCommands = (Map<String, Command>) knownCommandsField.get(commandMap);
		} 
    catch (Exception e) 
    {
    	Console.soutMessage("EasyPluginLib","异常: 卸载"+plugin+"失败");
    	return;   
		}
    for (Plugin next : manager.getPlugins())
    {   
    	// The name is compared ignoring case, and only the first match is handled.
    	if (next.getName().equalsIgnoreCase(plugin))
    	{   
    		// Disabling first lets the plugin's onDisable run while it is still registered.
    		manager.disablePlugin(next);   
    		plugins.remove(next);
    		// Removes every key, whether a name or an alias, whose PluginCommand belongs to this
    		// plugin, so none of its commands stay dispatchable.
    		knownCommands.values().removeIf(c -> c instanceof PluginCommand && ((PluginCommand) c).getPlugin() == next);
			// The map is keyed by the plugin's own name, not by the argument, so a case-different
			// argument still removes the right entry.
			if (lookupNames != null && lookupNames.containsKey(next.getName()))
			{   
				lookupNames.remove(next.getName());   
			}   
			Console.soutMessage("EasyPluginLib","卸载"+plugin+"成功");
			return ; 
    	}   
    }
    Console.soutMessage("EasyPluginLib","异常: 未找到名为"+plugin+"的插件");
}

	/**
	 * Adds ".jar" when it is missing: "Foo" becomes "Foo.jar", and "Foo.jar" is kept.
	 */
	public void load(String name)
	{
		String filename = name;
    if (!name.endsWith(".jar"))
    {
    	filename = name + ".jar";
    }


    // A relative path, so it is resolved against the server's working directory.
    File pluginDir = new File("plugins");

    if (!pluginDir.isDirectory())
    {
    	Console.soutMessage("EasyPluginLib","异常: 未找到名为" + name + "的插件");
    	return;
    }

    File pluginFile = new File(pluginDir, filename);

    // Fallback when no file has that name: each jar's plugin description is read and its declared
    // name compared ignoring case. If nothing matches, the method returns without a message.
    if (!pluginFile.isFile())
    {
      // 文件名不匹配时, 按插件描述中的名称查找
      for (File f : pluginDir.listFiles())
      {
        if (f.getName().endsWith(".jar"))
        {
          try
          {
            // This plugin's own loader is used to read the description of other jars. Jars with an
            // invalid description are skipped.
            PluginDescriptionFile desc = getPluginLoader().getPluginDescription(f);

            if (desc.getName().equalsIgnoreCase(name))
            {
              load(f);
              return;
            }
          }
          catch (InvalidDescriptionException ignored) {}
        }
      }
    }
    else
    {
      load(pluginFile);
    }
  }

	/**
	 * Load errors are printed and swallowed. The loaded plugin is started as the server starts it.
	 */
	public static void load(File pluginFile)
	{
		Plugin target = null;
    try
    {
      target = Bukkit.getPluginManager().loadPlugin(pluginFile);
    }
    catch (InvalidPluginException e)
    {
      e.printStackTrace();
    }
    catch (InvalidDescriptionException e)
    {
      e.printStackTrace();
    }
    // Either exception leaves target null, so nothing is enabled after a failed load.
    if (target != null)
    {
      target.onLoad();
      Bukkit.getPluginManager().enablePlugin(target);
    }
	}
}
