// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	/** 文件不存在或无法读取时返回空配置 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile())
			try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8))
			{
				Object data = new Yaml().load(in);
				// A top level that is not a map is dropped silently; Bukkit logs it as invalid.
				if (data instanceof Map)
					config.root = (Map<String, Object>) data;
			}
			catch (Exception e)
			{
				System.out.println("Cannot load " + file + ": " + e);
			}
		return config;
	}
}
