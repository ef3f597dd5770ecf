// Stand-in for Minecraft's client: one container screen, played through actions on standard input.
package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Minecraft
{
	private final AbstractContainerMenu menu = new AbstractContainerMenu();
	private final AbstractContainerScreen containerScreen = new AbstractContainerScreen(menu);
	private Screen screen = containerScreen;
	private int mouseX = -1;

	public static void main(String[] args) throws IOException
	{
		new Minecraft().run();
	}

	private void onGameLoadFinished()
	{
	}

	private void run() throws IOException
	{
		menu.slots.add(new Slot()
		{
			@Override
			public boolean mayPlace(ItemStack stack)
			{
				return false;
			}
		});
		for (int i = 1; i < 5; i++)
		{
			menu.slots.add(new Slot());
		}
		onGameLoadFinished();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = reader.readLine()) != null; )
		{
			String[] action = line.trim().split("\\s+");
			try
			{
				switch (action[0])
				{
					case "put" -> menu.slots.get(Integer.parseInt(action[1])).set(stack(action, 2));
					case "carry" -> menu.setCarried(stack(action, 1));
					case "hover" -> mouseX = action.length > 1 ? Integer.parseInt(action[1]) * 18 : -1;
					case "config" -> openConfigScreen();
					default ->
					{
						if (!screen.act(action)) throw new IllegalArgumentException();
					}
				}
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				// Only the container screen's contents are extracted, even while the config screen
				// is open, while Minecraft renders whichever screen is current.
				containerScreen.extractContents(graphics, mouseX, 0, 0);
				System.out.println("cursor: " + graphics.cursor.name());
			}
			catch (IndexOutOfBoundsException | IllegalArgumentException e)
			{
				System.out.println("can't read: " + line);
			}
		}
	}

	private static ItemStack stack(String[] action, int index)
	{
		return action.length > index ? new ItemStack(action[index], action.length > index + 1 ? Integer.parseInt(action[index + 1]) : 1) : ItemStack.EMPTY;
	}

	private void openConfigScreen()
	{
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class))
		{
			Screen configScreen = api.getModConfigScreenFactory().create(screen);
			if (configScreen == null)
			{
				System.out.println("no config screen");
				continue;
			}
			screen = configScreen;
			screen.show();
		}
	}
}
