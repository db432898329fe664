// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	String getName();
}
