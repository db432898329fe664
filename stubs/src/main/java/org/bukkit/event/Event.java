// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.event;

/**
 * No HandlerList is needed here; Bukkit's Event declares an abstract getHandlers().
 */
public abstract class Event
{
}
