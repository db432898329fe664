// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml 的内容 */
public class PluginDescriptionFile
{
	private final Map<?, ?> map;

	public PluginDescriptionFile(InputStream in) throws InvalidDescriptionException
	{
		try
		{
			map = (Map<?, ?>) new Yaml().load(in);
		}
		catch (Exception e)
		{
			throw new InvalidDescriptionException("invalid plugin.yml", e);
		}
		// Only name and main are required here; Bukkit also rejects a plugin.yml that has no
		// version.
		if (map == null || !(map.get("name") instanceof String) || !(map.get("main") instanceof String))
			throw new InvalidDescriptionException("plugin.yml needs name and main", null);
	}

	public String getName()
	{
		return (String) map.get("name");
	}

	public String getMain()
	{
		return (String) map.get("main");
	}

	public String getVersion()
	{
		// Without a version key this returns the text "null", a case that Bukkit never reaches.
		return String.valueOf(map.get("version"));
	}

	/** author 与 authors 合并 */
	public List<String> getAuthors()
	{
		List<String> authors = new ArrayList<String>();
		if (map.get("author") != null)
			authors.add(map.get("author").toString());
		if (map.get("authors") instanceof List)
			for (Object a : (List<?>) map.get("authors"))
				authors.add(a.toString());
		return authors;
	}

	/** 命令名 -> 其属性 (aliases 等) */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands()
	{
		Object commands = map.get("commands");
		return commands instanceof Map ? (Map<String, Map<String, Object>>) commands : Collections.<String, Map<String, Object>>emptyMap();
	}
}
