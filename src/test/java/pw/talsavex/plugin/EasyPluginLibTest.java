/*
 * Tests EasyPluginLib's lifecycle messages and its epl console command, which disables, unloads
 * and loads other plugins while the server runs. Setup loads EasyPluginLib, Foo (which declares
 * the command foo) and Bar, whose jar name bar-1.0.jar differs from its plugin name.
 * TestPlugin.LOG is cleared after startup, so each test sees only the enable and disable calls
 * that it caused.
 */
package pw.talsavex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import pw.talsavex.plugin.api.Bukkit;

/**
 * 插件的启动与停止, 控制台命令 epl, 以及 pluginManager
 */
public class EasyPluginLibTest
{
	private Server server;
	/**
	 * Console output from loading, kept before setup drains it so startAndStop can check the load
	 * message.
	 */
	private String started;

	@Before
	public void start() throws Exception
	{
		server = TestServer.start();
		TestServer.eplJar();
		TestServer.jar("Foo.jar", "name: Foo\nmain: pw.talsavex.plugin.TestPlugin\ncommands:\n  foo: {}\n");
		TestServer.jar("bar-1.0.jar", "name: Bar\nmain: pw.talsavex.plugin.TestPlugin\n");
		server.loadPlugins(TestServer.PLUGINS);
		TestPlugin.LOG.clear();
		started = TestServer.output();
	}

	/**
	 * Runs one line as the console and returns only what that line printed.
	 */
	private String run(String line) throws Exception
	{
		server.getCommandMap().dispatch(server.getConsoleSender(), line);
		return TestServer.output();
	}

	@Test
	public void startAndStop() throws Exception
	{
		assertTrue(started.contains("[EasyPluginLib] Plugin loaded:EasyPluginLib\n"));
		server.stop();
		assertTrue(TestServer.output().contains("[EasyPluginLib] Plugin unloaded:EasyPluginLib\n"));
	}

	@Test
	public void eplCommand() throws Exception
	{
		assertEquals("[EasyPluginLib] 未知指令\n", run("epl foo bar"));
		// A reload with no name, a bare epl, or too many words prints nothing at all.
		assertEquals("", run("epl reload") + run("epl") + run("epl a b c"));
		Player steve = server.addPlayer("Steve", UUID.randomUUID());
		server.getCommandMap().dispatch(steve, "epl reload Foo");
		assertEquals("[Steve] [EasyPluginLib] 请在控制台执行命令\n", TestServer.output());
		assertTrue(TestPlugin.LOG.isEmpty());
		// The line easypluginlib also reloads, and from the console Foo is disabled before it is
		// enabled again.
		run("easypluginlib reload Foo");
		assertEquals(Arrays.asList("disable Foo", "enable Foo"), TestPlugin.LOG);
	}

	@Test
	public void reloadUnloadLoad() throws Exception
	{
		for (int i = 0; i < 2; i++)
		{
			assertEquals("[EasyPluginLib] 卸载Foo成功\n[EasyPluginLib] 卸载Foo完成\n[EasyPluginLib] 加载Foo完成\n", run("epl reload Foo"));
			// The argument bar is given in lowercase and the messages echo it as typed, yet Bar's
			// own name appears in LOG.
			assertEquals("[EasyPluginLib] 卸载bar成功\n[EasyPluginLib] 卸载bar完成\n[EasyPluginLib] 加载bar完成\n", run("epl reload bar"));
		}
		assertEquals(Arrays.asList("disable Foo", "enable Foo", "disable Bar", "enable Bar", "disable Foo", "enable Foo", "disable Bar", "enable Bar"), TestPlugin.LOG);
		// After two reloads of each plugin there are still 3 plugins, so a reload leaves no
		// duplicates.
		assertEquals(3, server.getPluginManager().getPlugins().length);
		run("foo");
		// Index 8 is the first entry after the eight lifecycle entries: foo now reaches the
		// reloaded Foo, which reports itself as enabled.
		assertEquals("foo enabled:true", TestPlugin.LOG.get(8));
		assertTrue(run("epl reload Nope").startsWith("[EasyPluginLib] 异常: 未找到名为Nope的插件\n"));

		((EasyPluginLib) server.getPluginManager().getPlugin("EasyPluginLib")).unloadPlugin("foo");
		assertFalse(Bukkit.isPluginExists("Foo"));
		assertFalse(server.getCommandMap().dispatch(server.getConsoleSender(), "foo"));
	}
}
