// Stand-in for Minecraft's AbstractContainerScreen: the menu's slots in a row, 18 pixels each.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen extends Screen
{
	protected final AbstractContainerMenu menu;
	protected Slot hoveredSlot;

	public AbstractContainerScreen(AbstractContainerMenu menu)
	{
		this.menu = menu;
	}

	/**
	 * Only sets hoveredSlot, while Minecraft's version also draws the screen.
	 */
	public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick)
	{
		hoveredSlot = mouseX >= 0 && mouseX < menu.slots.size() * 18 ? menu.slots.get(mouseX / 18) : null;
	}
}
