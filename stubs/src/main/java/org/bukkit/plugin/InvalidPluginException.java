// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception
{
	public InvalidPluginException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
