// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit;

public enum Material
{
	/**
	 * Only a few of Bukkit's materials exist here.
	 */
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), DIAMOND(264), DIAMOND_SWORD(276);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
