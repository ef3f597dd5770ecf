// Replacement for Mod Menu's ModMenuApi: the entrypoint that gives a mod's config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi
{
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
