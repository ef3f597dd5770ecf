/*
 * Supplies the mod menu with a config screen factory: the YACL-built screen when that library is
 * loaded, otherwise ModMenu's NullScreenFactory.
 */
package evdeza.adaptiveslotcursor.impl;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.util.NullScreenFactory;

import evdeza.adaptiveslotcursor.AdaptiveSlotCursor;

import net.fabricmc.loader.api.FabricLoader;

public class ModMenuApiImpl implements ModMenuApi
{
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory()
	{
		if (FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3"))
		{
			AdaptiveSlotCursor.LOGGER.info("YACL is installed, using YaclImpl config screen");
			// YaclImpl is reached only on this branch, after the loader check.
			return YaclImpl::buildScreen;
		}
		return new NullScreenFactory();
	}
}
