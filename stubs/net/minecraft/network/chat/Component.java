// Stand-in for Minecraft's Component: a text translated through the loaded mods' lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class Component
{
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	static
	{
		for (JsonObject mod : FabricLoader.getInstance().mods)
		{
			URL language = Component.class.getResource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (language == null) continue;
			FabricLoader.readJson(language).entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
		}
	}

	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args)
	{
		this.key = key;
		this.args = args;
	}

	public static Component translatable(String key, Object... args)
	{
		return new Component(key, args);
	}

	public String getString()
	{
		// Component arguments are turned to text by toString here, while Minecraft puts in their
		// translated text.
		return String.format(LANGUAGE.getOrDefault(key, key), args);
	}
}
