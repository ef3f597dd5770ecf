/*
 * Client entry point that publishes itself as a static singleton, loads the saved options at
 * client init, and later resolves cursor handles once the game has loaded.
 */
package evdeza.adaptiveslotcursor;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdaptiveSlotCursor implements ClientModInitializer
{
	public static final String MOD_NAME = "Adaptive Slot Cursor";
	
	public static final Logger LOGGER = LoggerFactory.getLogger("adaptiveslotcursor");

	private static AdaptiveSlotCursor instance;
	public static AdaptiveSlotCursor instance()
	{
		return instance;
	}
	
	public final Config config = new Config();

	public AdaptiveSlotCursor()
	{
    	AdaptiveSlotCursor.instance = this;
	}
	
	@Override
	public void onInitializeClient()
	{
		config.load();
	}
	
	/**
	 * Until this runs, every CursorTypeValue.cursorType() returns null.
	 */
	public void onGameLoadFinished()
	{
		Config.CursorTypeValue.loadCursorTypes();
	}
}
