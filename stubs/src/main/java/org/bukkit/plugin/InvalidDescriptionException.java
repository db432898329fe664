// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception
{
	public InvalidDescriptionException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
