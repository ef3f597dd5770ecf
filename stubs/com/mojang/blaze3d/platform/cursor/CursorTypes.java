// Stand-in for Minecraft's CursorTypes: the standard mouse cursors.
package com.mojang.blaze3d.platform.cursor;

public class CursorTypes
{
	public static final CursorType ARROW = new CursorType("arrow");
	public static final CursorType POINTING_HAND = new CursorType("pointing_hand");
	public static final CursorType CROSSHAIR = new CursorType("crosshair");
	public static final CursorType RESIZE_ALL = new CursorType("resize_all");
	public static final CursorType NOT_ALLOWED = new CursorType("not_allowed");
}
