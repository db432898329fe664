// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

public interface Plugin
{
	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	void onLoad();
}
