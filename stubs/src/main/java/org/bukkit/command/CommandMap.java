// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.command;

public interface CommandMap
{
	boolean register(String fallbackPrefix, Command command);
}
