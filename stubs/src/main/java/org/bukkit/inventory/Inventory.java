// Stand-in for the Bukkit API (stubs/), written from what EasyPluginLib calls; not Bukkit itself.
package org.bukkit.inventory;

public class Inventory
{
	private final ItemStack[] slots;

	public Inventory(int size)
	{
		slots = new ItemStack[size];
	}

	public int getSize()
	{
		return slots.length;
	}

	public ItemStack getItem(int index)
	{
		return slots[index];
	}

	public void setItem(int index, ItemStack item)
	{
		slots[index] = item;
	}
}
