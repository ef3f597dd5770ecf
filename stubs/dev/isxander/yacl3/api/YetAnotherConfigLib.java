// Replacement for YACL's YetAnotherConfigLib, its own builder: a screen that lists, edits and saves options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib
{
	private Component title;
	private final List<Option<?>> options = new ArrayList<>();
	private Runnable saveFunction;

	public static YetAnotherConfigLib createBuilder()
	{
		return new YetAnotherConfigLib();
	}

	public YetAnotherConfigLib title(Component title)
	{
		this.title = title;
		return this;
	}

	/**
	 * Options of every category go into one flat list here, while YACL shows each category as its
	 * own tab.
	 */
	public YetAnotherConfigLib category(ConfigCategory category)
	{
		options.addAll(category.options);
		return this;
	}

	public YetAnotherConfigLib save(Runnable saveFunction)
	{
		this.saveFunction = saveFunction;
		return this;
	}

	public YetAnotherConfigLib build()
	{
		return this;
	}

	public Screen generateScreen(Screen parent)
	{
		return new Screen()
		{
			@Override
			public void show()
			{
				System.out.println(title.getString());
				for (int i = 0; i < options.size(); i++)
				{
					System.out.println(options.get(i).line(i + 1));
				}
			}

			@Override
			public boolean act(String[] action)
			{
				if (action[0].equals("set"))
				{
					int number = Integer.parseInt(action[1]);
					Option<?> option = options.get(number - 1);
					System.out.println(option.set(action[2]) ? option.line(number) : "can't set option " + number + " to " + action[2]);
					return true;
				}
				if (action[0].equals("save"))
				{
					options.forEach(Option::apply);
					saveFunction.run();
					System.out.println("saved");
					return true;
				}
				return false;
			}
		};
	}
}
