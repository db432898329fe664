// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** 以点分路径读写的 YAML 节点树 */
public class FileConfiguration
{
	/**
	 * Sections are plain nested maps here, where Bukkit keeps child sections as MemorySection
	 * objects. This class is concrete, while Bukkit's FileConfiguration is abstract.
	 */
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	/** 路径的父节点; create 为 false 且不存在时返回 null */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String[] keys, boolean create)
	{
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++)
		{
			Object child = node.get(keys[i]);
			if (!(child instanceof Map))
			{
				if (!create)
					return null;
				child = new LinkedHashMap<String, Object>();
				node.put(keys[i], child);
			}
			node = (Map<String, Object>) child;
		}
		return node;
	}

	public Object get(String path)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> node = parent(keys, false);
		return node == null ? null : node.get(keys[keys.length - 1]);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** value 为 null 时删除该节点及其子节点 */
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> node = parent(keys, value != null);
		if (value == null && node != null)
			node.remove(keys[keys.length - 1]);
		else if (value != null)
			node.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}
}
