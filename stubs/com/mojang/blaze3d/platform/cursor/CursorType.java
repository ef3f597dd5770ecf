// Stand-in for Minecraft's CursorType: a named mouse cursor.
package com.mojang.blaze3d.platform.cursor;

public record CursorType(String name)
{
}
