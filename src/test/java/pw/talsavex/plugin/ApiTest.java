/*
 * JUnit tests of the static API that other plugins call, run against the stub server. Before each
 * test, start() rebuilds plugins/, writes the EasyPluginLib jar and a Foo plugin jar, loads both
 * and then drains the console. Each test then drives the api, console and util helpers and checks
 * either the server's state or the text that output() returns. The calls list records command and
 * event callbacks in the order they ran.
 */
package pw.talsavex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import pw.talsavex.plugin.api.Bukkit;
import pw.talsavex.plugin.api.Config;
import pw.talsavex.plugin.console.Console;
import pw.talsavex.plugin.util.BukkitUtil;

/**
 * 其他插件调用的静态API, 在替身服务器中与 EasyPluginLib 同时载入
 */
public class ApiTest
{
	private Server server;
	private JavaPlugin foo;
	/**
	 * JUnit makes a new instance for each test method, so this list starts empty in every test.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void start() throws Exception
	{
		server = TestServer.start();
		TestServer.eplJar();
		// Foo's plugin.yml gives version 2.0 and two authors, which consoleLines expects in its
		// output. It also declares the foo command used by commands() and bundles x.yml with b set
		// to 1 for configFiles.
		TestServer.jar("Foo.jar", "name: Foo\nmain: pw.talsavex.plugin.TestPlugin\nversion: 2.0\nauthors: [Alice, Bob]\ncommands:\n  foo: {}\n", "x.yml", "a:\n  b: 1\n");
		server.loadPlugins(TestServer.PLUGINS);
		foo = (JavaPlugin) server.getPluginManager().getPlugin("Foo");
		// Drains the load-time messages, so a later output() holds only what the test itself
		// printed.
		TestServer.output();
	}

	@Test
	public void configFiles() throws Exception
	{
		Config.saveDefaultConfig(foo, "x.yml");
		File file = new File("plugins/Foo/x.yml");
		// The first save copies the jar resource byte for byte into the plugin's data folder.
		assertEquals("a:\n  b: 1\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		Files.write(file.toPath(), "a:\n  b: 2\n".getBytes(StandardCharsets.UTF_8));
		// The file now exists with b set to 2, so this call must not overwrite it, and the load
		// below reads 2, not the jar's 1.
		Config.saveDefaultConfig(foo, "x.yml");
		assertEquals(2, Config.LoadYamlConfiguration(foo, "x.yml").get("a.b"));
	}

	@Test
	public void consoleLines() throws Exception
	{
		Console.soutMessage("Foo", "hi");
		Bukkit.pluginEnableMessage(foo);
		Bukkit.pluginDisableMessage(foo);
		Console.EPLEnableMessage(foo);
		Console.EPLDisableMessage(foo);
		BukkitUtil.printEnableInfo(foo);
		BukkitUtil.printEnableInfo(foo, "3");
		BukkitUtil.printDisableInfo(foo);
		BukkitUtil.printDisableInfo(foo, "3");
		// output() has already stripped color codes. Passing "3" to printEnableInfo or
		// printDisableInfo replaces only the version in the line, while the authors still come
		// from plugin.yml.
		assertEquals("[Foo] hi\n[Foo] Plugin loaded:Foo\n[Foo] Plugin unloaded:Foo\n"
				+ "[EasyPluginLib] EPL loaded on Mineraft1.12.2\n[EasyPluginLib] EPL unloaded\n"
				+ "[Foo]Foo(v 2.0) is enabling!Authors: [Alice, Bob]\n[Foo]Foo(v 3) is enabling!Authors: [Alice, Bob]\n"
				+ "[Foo]Foo(v 2.0) is disabling!Authors: [Alice, Bob]\n[Foo]Foo(v 3) is disabling!Authors: [Alice, Bob]\n", TestServer.output());
	}

	@Test
	public void commands()
	{
		// The command is added directly with no plugin.yml entry. Dispatching "Hello a" below
		// shows that lookup ignores case, while execute receives the label as typed, so the result
		// is Hello[a].
		Bukkit.registerCommand("hello", new Command("hello")
		{
			public boolean execute(CommandSender sender, String label, String[] args)
			{
				return calls.add(label + Arrays.toString(args));
			}
		});
		// Replaces the executor of Foo's plugin.yml command, so dispatching foo reaches this
		// lambda instead of TestPlugin.onCommand.
		Bukkit.setCommandExector("foo", (sender, cmd, label, args) -> calls.add(label + " new"));
		server.getCommandMap().dispatch(server.getConsoleSender(), "Hello a");
		server.getCommandMap().dispatch(server.getConsoleSender(), "foo");
		assertEquals(Arrays.asList("Hello[a]", "foo new"), calls);
		assertTrue(Bukkit.isPlayerSender(server.addPlayer("Steve", UUID.randomUUID())));
		assertFalse(Bukkit.isPlayerSender(server.getConsoleSender()));
	}

	/**
	 * A bare event type that only events() fires.
	 */
	public static class Ping extends Event
	{
	}

	@Test
	public void events()
	{
		Bukkit.registerListener(foo, new Listener()
		{
			@EventHandler
			public void onPing(Ping ping)
			{
				calls.add("ping");
			}
		});
		// callEvent takes no plugin argument, yet it still reaches the listener registered under
		// Foo.
		BukkitUtil.callEvent(new Ping());
		assertEquals(Arrays.asList("ping"), calls);
	}

	@Test
	public void permissions()
	{
		// With no default given, the permission is registered with FALSE, as the first assertion
		// checks.
		Bukkit.registerPermission("foo.use");
		BukkitUtil.registerPermission("foo.admin", PermissionDefault.OP);
		assertEquals(PermissionDefault.FALSE, server.getPluginManager().getPermission("foo.use").getDefault());
		assertEquals(PermissionDefault.OP, server.getPluginManager().getPermission("foo.admin").getDefault());
		try
		{
			// A second registration of an existing name must throw IllegalArgumentException;
			// fail() catches the case where it returns normally.
			Bukkit.registerPermission("foo.admin");
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void playersAndBans()
	{
		UUID id = UUID.randomUUID();
		Player steve = server.addPlayer("Steve", id);
		// Name lookups ignore case but need the whole name: STEVE and steve match, and Stev does
		// not.
		assertSame(steve, Bukkit.getPlayerExact("STEVE"));
		assertSame(steve, Bukkit.getPlayerExact(id));
		assertTrue(Bukkit.isPlayerOnline("steve") && Bukkit.isPlayerOnline(id));
		assertFalse(Bukkit.isPlayerOnline("Stev") || Bukkit.isPlayerOnline(UUID.randomUUID()));
		assertNull(Bukkit.getPlayerExact("Alex"));

		// A null expiry makes the ban permanent in the stub BanList.
		Bukkit.banPlayerName("Alex", "grief", null, "console");
		Bukkit.banPlayerIP("10.0.0.9", "grief", null, "console");
		assertTrue(org.bukkit.Bukkit.getBanList(BanList.Type.NAME).isBanned("Alex"));
		assertTrue(org.bukkit.Bukkit.getBanList(BanList.Type.IP).isBanned("10.0.0.9"));
		// Name bans and IP bans are kept in separate lists, so the IP is not found in the NAME
		// list.
		assertFalse(org.bukkit.Bukkit.getBanList(BanList.Type.NAME).isBanned("10.0.0.9"));
	}

	@Test
	public void yamlFiles() throws Exception
	{
		// start() wiped plugins/, so this begins from a file that does not exist.
		File file = new File("plugins/data.yml");
		YamlConfiguration config = BukkitUtil.loadYamlFile(file);
		config.set("a.b.c", "x");
		config.set("a.d", 1);
		// Called with a null path before saving; the reload below still finds a.b.c, so this call
		// removed nothing that was saved.
		Bukkit.removeSelection(config, null);
		assertTrue(BukkitUtil.saveYamlFile(config, file));
		config = BukkitUtil.loadYamlFile(file);
		assertEquals("x", config.getString("a.b.c"));
		// Removing a.b drops its child a.b.c but keeps its sibling a.d.
		Bukkit.removeSelection(config, "a.b");
		assertNull(config.get("a.b.c"));
		assertEquals(1, config.get("a.d"));
		// Saving onto a directory fails, and saveYamlFile reports this as false rather than
		// throwing.
		assertFalse(BukkitUtil.saveYamlFile(config, TestServer.PLUGINS));
	}

	@Test
	public void materialsVersionAndPlugins()
	{
		// IDs resolve through the stub Material table, and -1 matches no constant.
		assertEquals(Material.STONE, Bukkit.idToMaterial(1));
		assertEquals(Material.DIAMOND_SWORD, Bukkit.nameToMaterial("diamond_sword"));
		assertNull(Bukkit.idToMaterial(-1));
		// Names match the enum constant ignoring case: diamond_sword works, but a space in place
		// of the underscore gives null, as does null itself.
		assertNull(Bukkit.nameToMaterial("diamond sword"));
		assertNull(Bukkit.nameToMaterial(null));

		assertEquals("1.12.2", Bukkit.getVersion());

		assertTrue(Bukkit.isPluginExists("Foo") && Bukkit.isPluginEnable("Foo"));
		// Disabling keeps the plugin listed but not enabled, while an unknown name is neither
		// listed nor enabled.
		server.getPluginManager().disablePlugin(foo);
		assertTrue(Bukkit.isPluginExists("Foo"));
		assertFalse(Bukkit.isPluginEnable("Foo") || Bukkit.isPluginExists("Nope") || Bukkit.isPluginEnable("Nope"));
	}

	@Test
	public void inventory()
	{
		// Four slots with slot 2 left empty, so the helpers must skip null slots. Stone totals 4 +
		// 8 = 12, and the dirt does not count.
		Inventory inv = new Inventory(4);
		ItemStack stone = new ItemStack(Material.STONE, 1);
		inv.setItem(0, new ItemStack(Material.STONE, 4));
		inv.setItem(1, new ItemStack(Material.DIRT, 5));
		inv.setItem(3, new ItemStack(Material.STONE, 8));
		assertEquals(12, Bukkit.getCountFromInventory(inv, stone));
		assertEquals(0, Bukkit.getCountFromInventory(null, stone) + Bukkit.getCountFromInventory(inv, null));

		// A negative amount returns true and removes nothing. Next, removing 10 takes all 4 from
		// slot 0, leaving it null, then 6 of the 8 in slot 3, leaving 2.
		assertTrue(Bukkit.deleteItemFromInventory(inv, stone, -1));
		assertTrue(Bukkit.deleteItemFromInventory(inv, stone, 10));
		assertNull(inv.getItem(0));
		assertEquals(2, inv.getItem(3).getAmount());
		// Asking for 3 with only 2 stone left returns false, yet those 2 are still removed and
		// slot 3 is emptied; the dirt in slot 1 is untouched.
		assertFalse(Bukkit.deleteItemFromInventory(inv, stone, 3));
		assertNull(inv.getItem(3));
		assertEquals(5, inv.getItem(1).getAmount());
		assertFalse(Bukkit.deleteItemFromInventory(null, stone, 1) || Bukkit.deleteItemFromInventory(inv, null, 1));
	}
}
