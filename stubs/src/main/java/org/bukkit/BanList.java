// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList
{
	public enum Type
	{
		NAME, IP
	}

	/** 目标 -> 解封时间 (null 为永久) */
	private final Map<String, Date> bans = new HashMap<String, Date>();

	public void addBan(String target, String reason, Date expires, String source)
	{
		// reason and source are dropped here; Bukkit keeps them in the BanEntry it returns.
		bans.put(target.toLowerCase(), expires);
	}

	public boolean isBanned(String target)
	{
		String key = target.toLowerCase();
		return bans.containsKey(key) && (bans.get(key) == null || bans.get(key).after(new Date()));
	}
}
