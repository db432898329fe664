// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only two of Bukkit's colors exist here.
	 */
	AQUA('b'), YELLOW('e');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
