// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
// It is also the start: loads the jars in plugins/, enables them and reads console commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server
{
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final PluginManager pluginManager = new PluginManager(commandMap);
	private final List<Player> players = new ArrayList<Player>();
	private final Map<BanList.Type, BanList> banLists = new EnumMap<BanList.Type, BanList>(BanList.Type.class);
	private final CommandSender console = new CommandSender()
	{
		public void sendMessage(String message)
		{
			System.out.println(message);
		}

		public String getName()
		{
			return "CONSOLE";
		}
	};

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public SimpleCommandMap getCommandMap()
	{
		return commandMap;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public List<Player> getOnlinePlayers()
	{
		// Returns the list that addPlayer fills; Bukkit declares a Collection view of the online
		// players instead.
		return players;
	}

	public BanList getBanList(BanList.Type type)
	{
		if (!banLists.containsKey(type))
			banLists.put(type, new BanList());
		return banLists.get(type);
	}

	/** 让一个玩家上线 */
	public Player addPlayer(final String name, final UUID id)
	{
		// Bukkit's Server is an interface with no such method; there, players come online only by
		// logging in.
		Player p = new Player()
		{
			public void sendMessage(String message)
			{
				System.out.println("[" + name + "] " + message);
			}

			public String getName()
			{
				return name;
			}

			public UUID getUniqueId()
			{
				return id;
			}
		};
		players.add(p);
		return p;
	}

	/** 载入并启用 dir 中的所有插件 */
	public void loadPlugins(File dir)
	{
		File[] jars = dir.listFiles((d, n) -> n.endsWith(".jar"));
		if (jars == null)
			return;
		Arrays.sort(jars);
		for (File jar : jars)
			try
			{
				pluginManager.loadPlugin(jar).onLoad();
			}
			catch (Exception e)
			{
				System.out.println("Could not load " + jar + ": " + e);
			}
		for (Plugin p : pluginManager.getPlugins())
			pluginManager.enablePlugin(p);
	}

	public void stop()
	{
		Plugin[] plugins = pluginManager.getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--)
			pluginManager.disablePlugin(plugins[i]);
	}

	/** 控制台: "as <玩家> <命令>" 以该玩家身份执行命令 */
	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		Bukkit.setServer(server);
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			String[] as = line.trim().split(" +", 3);
			CommandSender sender = server.console;
			if (as.length == 3 && as[0].equals("as"))
			{
				sender = Bukkit.getPlayerExact(as[1]);
				if (sender == null)
					sender = server.addPlayer(as[1], UUID.nameUUIDFromBytes(as[1].getBytes(StandardCharsets.UTF_8)));
				line = as[2];
			}
			if (!line.trim().isEmpty() && !server.commandMap.dispatch(sender, line))
				sender.sendMessage("Unknown command: " + line.trim());
		}
		server.stop();
	}
}
