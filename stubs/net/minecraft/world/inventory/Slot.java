// Stand-in for Minecraft's Slot: the place of one stack in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot
{
	private ItemStack item = ItemStack.EMPTY;

	public boolean mayPlace(ItemStack stack)
	{
		return true;
	}

	public ItemStack getItem()
	{
		return item;
	}

	public boolean hasItem()
	{
		return !item.isEmpty();
	}

	public void set(ItemStack item)
	{
		this.item = item;
	}
}
