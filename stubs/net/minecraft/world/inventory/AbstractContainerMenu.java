// Stand-in for Minecraft's AbstractContainerMenu: its slots and the stack held on the mouse.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu
{
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	public ItemStack getCarried()
	{
		return carried;
	}

	public void setCarried(ItemStack carried)
	{
		this.carried = carried;
	}
}
