// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.permissions;

public enum PermissionDefault
{
	TRUE, FALSE, OP, NOT_OP
}
