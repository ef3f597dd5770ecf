// Stand-in for Minecraft's GuiGraphicsExtractor: what one frame draws, here only its cursor.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.cursor.CursorType;
import com.mojang.blaze3d.platform.cursor.CursorTypes;

public class GuiGraphicsExtractor
{
	public CursorType cursor = CursorTypes.ARROW;

	public void requestCursor(CursorType cursor)
	{
		this.cursor = cursor;
	}
}
