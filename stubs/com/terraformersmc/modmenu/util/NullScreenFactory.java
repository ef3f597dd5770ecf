// Replacement for Mod Menu's NullScreenFactory: gives no screen.
package com.terraformersmc.modmenu.util;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;

import net.minecraft.client.gui.screens.Screen;

public class NullScreenFactory implements ConfigScreenFactory<Screen>
{
	@Override
	public Screen create(Screen parent)
	{
		return null;
	}
}
