package pw.talsavex.plugin.api;

import java.util.Date;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import pw.talsavex.plugin.console.Console;
import pw.talsavex.plugin.util.BukkitUtil;

/**
 * Static facade with no state; every method forwards to BukkitUtil or Console.
 */
public class Bukkit
{
	/**
	 * 向控制台输出该插件被加载
	 * 
	 * @param plugin
	 */
	public static void pluginEnableMessage(JavaPlugin plugin)
	{
		Console.pluginEnableMessage(plugin);
	}

	/**
	 * 向控制台输出该插件被卸载
	 * 
	 * @param plugin
	 */
	public static void pluginDisableMessage(JavaPlugin plugin)
	{
		Console.pluginDisableMessage(plugin);
	}

	/**
	 * 自动注册命令
	 * 
	 * @param cmdName
	 * @param cmd
	 */
	public static void registerCommand(String cmdName, Command cmd)
	{
		BukkitUtil.registerCommand(cmdName,cmd);
	}

	/**
	 * 注册事件监听器
	 * 
	 * @param plugin
	 * @param listener
	 */
	public static void registerListener(JavaPlugin plugin, Listener listener)
	{
		BukkitUtil.registerListener(plugin,listener);
	}
	
	//-----------------------------------Permission-------------------------------------

	/**
	 * 注册权限,默认权限为FALSE
	 * 
	 * @param permissionName
	 */
	public static void registerPermission(String permissionName)
	{
		// Forwards to registerPermisson, which always uses PermissionDefault.FALSE.
		// BukkitUtil.registerPermission takes another default.
		BukkitUtil.registerPermisson(permissionName);
	}

	//-----------------------------------command-------------------------------------
	
	/**
	 * 判断命令发送者是否为玩家
	 * 
	 * @param sender
	 * @return
	 */
	public static boolean isPlayerSender(CommandSender sender)
	{
		return BukkitUtil.isPlayerSender(sender);
	}
	
	
	//-----------------------------------player-------------------------------------

	/**
	 * 根据玩家名称获取玩家对象
	 * 
	 * @param pName
	 * @return
	 */
	public static Player getPlayerExact(String pName)
	{
		return BukkitUtil.getPlayerExact(pName);
	}

	/**
	 * 根据玩家UUID获取玩家对象
	 * 
	 * @param id
	 * @return
	 */
	public static Player getPlayerExact(UUID id)
	{
		return BukkitUtil.getPlayerExact(id);
	}

	/**
	 * 判断玩家是否在线(玩家名称)
	 * 
	 * @param pName
	 * @return
	 */
	public static boolean isPlayerOnline(String pName)
	{
		// True only while the player is online; the exact-name lookup gives null otherwise.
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
	
	/**
	 * 设置某条命令的执行类
	 * 
	 * @param cmdName
	 * @param executor
	 */
	public static void setCommandExector(String cmdName, CommandExecutor executor)
	{
		// The command must be declared in a plugin.yml, since Bukkit.getPluginCommand gives null
		// for unknown names.
		BukkitUtil.setCommandExector(cmdName,executor);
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
		BukkitUtil.banPlayerName(pName , reason , date , source);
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
		BukkitUtil.banPlayerIP(ip , reason , date , source);
	}

	//-----------------------------------Config-------------------------------------


	/**
	 * 从yml配置文件中删除某个节点
	 * @param config
	 * @param path
	 */
	public static void removeSelection(YamlConfiguration config, String path)
	{
		// A null path is ignored. The node is removed in memory only, so save the file to persist
		// it.
		BukkitUtil.removeSelection(config,path);
	}
	
	//-----------------------------------Material-------------------------------------
	
	/**
	 * 根据物品ID获取material对象
	 * @param ID
	 * @return
	 */
	public static Material idToMaterial(int ID)
	{
		// Returns the first constant in declaration order with that numeric id, or null.
		return BukkitUtil.idToMaterial(ID);
	}
	
	/**
	 * 根据物品名称获取material对象
	 * @param name
	 * @return
	 */
	public static Material nameToMaterial(String name)
	{
		// Ignores case, so "stone" and "STONE" give the same constant. No match or a null name
		// gives null.
		return BukkitUtil.nameToMaterial(name);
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
		return BukkitUtil.isPluginExists(pName);
	}

	/**
	 * 判断插件是否被启用
	 * 
	 * @param pName
	 * @return
	 */
	public static boolean isPluginEnable(String pName)
	{
		return BukkitUtil.isPluginEnable(pName);
	}
	
	//-----------------------------------veriosn-------------------------------------
	
	/**
	 * 获取MC版本
	 * 
	 * @return
	 */
	public static String getVersion()
	{
		// Keeps only the text before the first dash; "1.12.2-R0.1-SNAPSHOT" gives "1.12.2".
		return BukkitUtil.getVersion();
	}
	
	//-----------------------------------Inventory-------------------------------------
	
	/**
	 * 从背包中删除指定数量的物品
	 * @param inv
	 * @param item
	 * @param count
	 * @return
	 */
	public static boolean deleteItemFromInventory(Inventory inv, ItemStack item, int count)
	{
		// Stacks are consumed slot by slot. On false, the stacks already emptied stay removed. A
		// negative count returns true and changes nothing.
		return BukkitUtil.deleteItemFromInventory(inv,item,count);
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
		// Matches with isSimilar, so stacks of any size count when type and meta agree. A null
		// inventory or item gives 0.
		return BukkitUtil.getCountFromInventory(inv , item);
	}
}
