/*
 * Test harness: start() empties plugins/, sends System.out into an in-memory buffer and installs a
 * fresh stub Server as the static Bukkit server. Tests call start() first, then write jars with
 * jar() or eplJar() and load them. They read the console through output(), which returns and
 * clears everything printed since its last call.
 */
package pw.talsavex.plugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * 测试用: 替身服务器, plugins/ 中的插件jar, 以及控制台输出
 */
public class TestServer
{
	public static final File PLUGINS = new File("plugins");
	/**
	 * Shared by every test, so start() drains it to keep one test's output from reaching the next.
	 */
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	/** 新服务器与空的 plugins/ */
	public static Server start() throws IOException
	{
		if (PLUGINS.exists())
			Files.walk(PLUGINS.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		PLUGINS.mkdirs();
		System.setOut(new PrintStream(OUT, true, "UTF-8"));
		output();
		Server server = new Server();
		Bukkit.setServer(server);
		return server;
	}

	/** 写入 plugins/<file>, 含 plugin.yml 及成对的资源名与内容 */
	public static File jar(String file, String pluginYml, String... resources) throws IOException
	{
		File f = new File(PLUGINS, file);
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(f)))
		{
			out.putNextEntry(new JarEntry("plugin.yml"));
			out.write(pluginYml.getBytes(StandardCharsets.UTF_8));
			// resources holds name and content pairs, so its length must be even.
			for (int i = 0; i < resources.length; i += 2)
			{
				out.putNextEntry(new JarEntry(resources[i]));
				out.write(resources[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	/** EasyPluginLib.jar, 带构建出的 plugin.yml */
	public static File eplJar() throws Exception
	{
		// Uses the plugin.yml built onto the test classpath, so the jar matches what the build
		// produces.
		return jar("EasyPluginLib.jar", new String(Files.readAllBytes(Paths.get(EasyPluginLib.class.getResource("/plugin.yml").toURI())), StandardCharsets.UTF_8));
	}

	/** 上次调用以来的控制台输出, 去掉颜色代码 */
	public static String output() throws IOException
	{
		// Removes each section sign with the character after it, which is the color code that
		// ChatColor adds.
		String s = OUT.toString("UTF-8").replaceAll("\u00a7.", "");
		OUT.reset();
		return s;
	}
}
