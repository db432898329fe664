// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;

/**
 * A concrete class here, whereas Bukkit's PluginLoader is an interface implemented by
 * JavaPluginLoader.
 */
public class PluginLoader
{
	public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException
	{
		try (JarFile jar = new JarFile(file))
		{
			ZipEntry entry = jar.getEntry("plugin.yml");
			if (entry == null)
				throw new InvalidDescriptionException(file + " has no plugin.yml", null);
			return new PluginDescriptionFile(jar.getInputStream(entry));
		}
		catch (java.io.IOException e)
		{
			throw new InvalidDescriptionException("cannot read " + file, e);
		}
	}

	public ClassLoader createClassLoader(File file) throws MalformedURLException
	{
		return new PluginClassLoader(file);
	}

	/** 每个插件一个类加载器; 找不到的类再到其他已载入插件中找 */
	static class PluginClassLoader extends URLClassLoader
	{
		PluginClassLoader(File file) throws MalformedURLException
		{
			super(new URL[] { file.toURI().toURL() }, PluginLoader.class.getClassLoader());
		}

		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException
		{
			try
			{
				return findOwnClass(name);
			}
			catch (ClassNotFoundException e)
			{
				for (Plugin p : Bukkit.getPluginManager().getPlugins())
				{
					ClassLoader other = p.getClass().getClassLoader();
					if (other != this && other instanceof PluginClassLoader)
						try
						{
							return ((PluginClassLoader) other).findOwnClass(name);
						}
						catch (ClassNotFoundException ignored)
						{
						}
				}
				throw e;
			}
		}

		private Class<?> findOwnClass(String name) throws ClassNotFoundException
		{
			Class<?> c = findLoadedClass(name);
			return c != null ? c : super.findClass(name);
		}
	}
}
