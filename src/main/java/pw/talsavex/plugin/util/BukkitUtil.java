package pw.talsavex.plugin.util;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit utility class
 * 
 */
public class BukkitUtil
{
	/**
	 * 使用该方法在onEnable中输出插件载入信息
	 * 
	 * @param plugin 插件实例对象
	 */
	public static void printEnableInfo(JavaPlugin plugin)
	{
		// No space follows the bracket or "!". Example: "[Foo]Foo(v 1.0) is enabling!Authors:
		// [Alice, Bob]".
		System.out.println("[" + plugin.getName() + "]" + plugin.getName() + "(v "
				+ plugin.getDescription().getVersion() + ") is enabling!" + "Authors: "
				+ plugin.getDescription().getAuthors().toString());
	}
	
	/**
	 * @param plugin 插件实例对象
	 * @param VERSION 插件版本
	 */
	public static void printEnableInfo(JavaPlugin plugin , String VERSION)
	{
		System.out.println("[" + plugin.getName() + "]" + plugin.getName() + "(v "
				+ VERSION + ") is enabling!" + "Authors: "
				+ plugin.getDescription().getAuthors().toString());
	}
	
	/**
	 * 使用该方法在onDisable中输出插件卸载信息
	 * 
	 * @param plugin 插件实例对象
	 */
	public static void printDisableInfo(JavaPlugin plugin)
	{
		System.out.println("[" + plugin.getName() + "]" + plugin.getName() + "(v "
				+ plugin.getDescription().getVersion() + ") is disabling!" + "Authors: "
				+ plugin.getDescription().getAuthors().toString());
	}
	
	/**
	 * 使用该方法在onDisable中输出插件卸载信息
	 * 
	 * @param plugin 插件实例对象
	 * @param VERSION 插件版本
	 */
	public static void printDisableInfo(JavaPlugin plugin,String VERSION)
	{
		System.out.println("[" + plugin.getName() + "]" + plugin.getName() + "(v "
				+ VERSION + ") is disabling!" + "Authors: "
				+ plugin.getDescription().getAuthors().toString());
	}
	
	/**
	 * 载入yaml文件
	 * 
	 * @param file
	 */
	public static YamlConfiguration loadYamlFile(File file)
	{
		return YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * 自动注册命令
	 * 
	 * @param cmdName 命令名称
	 * @param cmd 命令对象
	 */
	public static void registerCommand(String cmdName, Command cmd)
	{
		try
		{
			// Reads the server's private commandMap field. cmdName is passed as the fallback
			// prefix for register. Any failure prints a stack trace and leaves the command
			// unregistered.
			Field f = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			f.setAccessible(true);
			CommandMap commandMap = (CommandMap) f.get(Bukkit.getServer());
			commandMap.register(cmdName, cmd);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * 注册事件监听器
	 * 
	 * @param plugin 插件实例对象
	 * @param listener 事件监听器对象
	 */
	public static void registerListener(JavaPlugin plugin, Listener listener)
	{
		Bukkit.getPluginManager().registerEvents(listener, plugin);
	}
	
	//-----------------------------------Permission-------------------------------------

	/**
	 * 注册权限,默认权限为FALSE
	 * 
	 * @param permissionName
	 */
	public static void registerPermisson(String permissionName)
	{
		// With FALSE, nobody holds the permission until it is granted explicitly.
		registerPermission(permissionName,PermissionDefault.FALSE);
	}

	/**
	 * 注册权限
	 * 
	 * @param permissionName
	 * @param permissionDefault
	 */
	public static void registerPermission(String permissionName , PermissionDefault permissionDefault)
	{
		// Bukkit rejects a permission name that is already registered with
		// IllegalArgumentException.
		Bukkit.getPluginManager().addPermission(new Permission(permissionName,permissionDefault));
	}

	//-----------------------------------command-------------------------------------
	
	/**
	 * 判断命令发送者是否为玩家
	 * 
	 * @param sender
	 * @return
	 */
	public static boolean isPlayerSender(final CommandSender sender)
	{
		return(sender instanceof Player);
	}
	
	
	//-----------------------------------player-------------------------------------

	/**
	 * 根据玩家名称获取玩家对象
	 * 
	 * @param pName
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Player getPlayerExact(String pName)
	{
		// Matches the full name ignoring case, among online players only.
		return Bukkit.getPlayerExact(pName);
	}

	/**
	 * 根据玩家UUID获取玩家对象
	 * 
	 * @param id
	 * @return
	 */
	public static Player getPlayerExact(UUID id)
	{
		// Returns null for players who are offline.
		return Bukkit.getPlayer(id);
	}

	/**
	 * 判断玩家是否在线(玩家名称)
	 * 
	 * @param pName
	 * @return
	 */
	public static boolean isPlayerOnline(String pName)
	{
		return getPlayerExact(pName) != null;
	}

	/**
	 * 判断玩家是否在线(玩家UUID)
	 * 
	 * @param uuid
	 * @return
	 */
	public static boolean isPlayerOnline(UUID uuid)
	{
		return getPlayerExact(uuid) != null;
	}
	
	//-----------------------------------Config-------------------------------------
	
	/**
	 * 保存yaml对象
	 * 
	 * @param config
	 * @param file
	 * @return
	 */
	public static boolean saveYamlFile(YamlConfiguration config, File file)
	{
		try
		{
			// Any failure, including I/O errors, is printed and reported as false.
			config.save(file);
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 设置某条命令的执行类
	 * 
	 * @param cmdName
	 * @param executor
	 */
	public static void setCommandExector(String cmdName, CommandExecutor executor)
	{
		Bukkit.getPluginCommand(cmdName).setExecutor(executor);
	}

	//-----------------------------------BanList-------------------------------------

	/**
	 * 根据玩家名称封禁玩家
	 * 
	 * @param pName 玩家名称
	 * @param reason 封禁原因
	 * @param date 解封时间 若为null或不传, 则为永久封禁
	 * @param source 封禁来源
	 */
	public static void banPlayerName(String pName, String reason, Date date, String source)
	{
		Bukkit.getBanList(BanList.Type.NAME).addBan(pName , reason , date , source);
	}

	/**
	 * 根据IP封禁玩家
	 * 
	 * @param ip 封禁IP
	 * @param reason 封禁原因
	 * @param date 解封时间 若为null或不传, 则为永久封禁
	 * @param source 封禁来源
	 */
	public static void banPlayerIP(String ip, String reason, Date date, String source)
	{
		Bukkit.getBanList(BanList.Type.IP).addBan(ip , reason , date , source);
	}

	//-----------------------------------Event-------------------------------------
	
	/**
	 * 触发一个事件
	 * @param event
	 */
	public static void callEvent(final Event event)
	{
		Bukkit.getPluginManager().callEvent(event);
	}

	/**
	 * 从yml配置文件中删除某个节点
	 * @param config
	 * @param path
	 */
	public static void removeSelection(YamlConfiguration config, String path)
	{
		if(path == null)
			return;
		// Setting a path to null removes that node and its children.
		config.set(path,null);
	}
	
	//-----------------------------------Material-------------------------------------
	
	/**
	 * 根据物品ID获取material对象
	 * 
	 * @param ID
	 * @return
	 */
	public static Material idToMaterial(int ID)
	{
		// Linear scan in declaration order; the first constant with a matching id wins.
		for(Material m : Material.values())
			if(m.getId() == ID)
				return m;
		return null;
	}

	/**
	 * 根据物品名称获取material对象
	 * 
	 * @param name
	 * @return
	 */
	public static Material nameToMaterial(String name)
	{
		// Compares enum names ignoring case, e.g. "diamond_sword". Spaces never match, and a null
		// name returns null.
		for(Material m : Material.values())
			if(m.name().equalsIgnoreCase(name))
				return m;
		return null;
	}

	//-----------------------------------Plugin-------------------------------------

	/**
	 * 判断插件是否存在
	 * 
	 * @param pName
	 * @return
	 */
	public static boolean isPluginExists(String pName)
	{
		return Bukkit.getPluginManager().getPlugin(pName) != null;
	}

	/**
	 * 判断插件是否被启用
	 * 
	 * @param pName
	 * @return
	 */
	public static boolean isPluginEnable(String pName)
	{
		// True only when the plugin is both registered and enabled.
		return Bukkit.getPluginManager().getPlugin(pName) != null && Bukkit.getPluginManager().getPlugin(pName).isEnabled();
	}

	//-----------------------------------veriosn-------------------------------------
	
	/**
	 * 获取MC版本
	 * 
	 * @return
	 */
	public static String getVersion()
	{
		// Example: "1.12.2-R0.1-SNAPSHOT" gives "1.12.2".
		return Bukkit.getBukkitVersion().split("-")[0];
	}
	
	//-----------------------------------Inventory-------------------------------------
	
	/**
	 * 从背包中删除指定数量的物品
	 * 
	 * @return
	 */
	public static boolean deleteItemFromInventory(Inventory inv, ItemStack item, int count)
	{
		if(inv == null || item == null)
			return false;
		if(count < 0)
			return true;
		// Example: count 10 with matching stacks of 4 then 8 clears the first slot, leaves 2 in
		// the second, and returns true.
		for(int i = 0; i < inv.getSize(); i++)
		{
			final ItemStack currentItem = inv.getItem(i);
			if(currentItem == null)
				continue;
			// isSimilar compares everything except amount.
			if(item.isSimilar(currentItem))
				if(currentItem.getAmount() >= count)
				{
					currentItem.setAmount(currentItem.getAmount() - count);
					return true;
				}
				else
				{ // currentItem.getAmount() < count
					count -= currentItem.getAmount();
					inv.setItem(i , null);
				}
		}
		// Reached when the matching stacks hold fewer than count items in total; the slots emptied
		// on the way stay empty.
		return false;
	}

	/**
	 * 获取背包内某物品的数量
	 * 
	 * @param inv
	 * @param item
	 * @return
	 */
	public static int getCountFromInventory(Inventory inv, ItemStack item)
	{
		if(inv == null || item == null)
			return 0;
		int count = 0;
		for(int i = 0; i < inv.getSize(); i++)
		{
			final ItemStack currentItem = inv.getItem(i);
			if(currentItem == null)
				continue;
			// Stack sizes are summed across all matching slots, whatever their amount.
			if(item.isSimilar(currentItem))
				count += currentItem.getAmount();
		}
		return count;
	}
}
