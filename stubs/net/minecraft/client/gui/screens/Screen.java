// Stand-in for Minecraft's Screen: shown by the game, which hands it the actions it doesn't take.
package net.minecraft.client.gui.screens;

public class Screen
{
	public void show()
	{
	}

	public boolean act(String[] action)
	{
		return false;
	}
}
