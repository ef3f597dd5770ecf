// Stand-in for Minecraft's ItemStack: an item id and a count, 64 to a stack.
package net.minecraft.world.item;

public class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack("air", 0);

	private final String item;
	private final int count;

	public ItemStack(String item, int count)
	{
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty()
	{
		return item.equals("air") || count <= 0;
	}

	public int getCount()
	{
		return count;
	}

	public int getMaxStackSize()
	{
		// This is always 64 here, while Minecraft varies it per item.
		return 64;
	}

	public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other)
	{
		return stack.item.equals(other.item);
	}
}
