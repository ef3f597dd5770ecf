// Stand-in for Fabric Loader: the mods of each fabric.mod.json on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader
{
	private static final FabricLoader INSTANCE = new FabricLoader();

	public final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader()
	{
		ClassLoader.getSystemClassLoader().resources("fabric.mod.json").forEach(url -> mods.add(readJson(url)));
	}

	public static JsonObject readJson(URL url)
	{
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
		{
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Gives the relative path config, resolved against the working directory, while Fabric Loader
	 * gives the config folder inside the game directory.
	 */
	public Path getConfigDir()
	{
		return Path.of("config");
	}

	public boolean isModLoaded(String id)
	{
		return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type)
	{
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods)
		{
			JsonObject modEntrypoints = mod.getAsJsonObject("entrypoints");
			if (modEntrypoints == null || !modEntrypoints.has(key)) continue;
			for (JsonElement className : modEntrypoints.getAsJsonArray(key))
			{
				try
				{
					entrypoints.add(type.cast(Class.forName(className.getAsString(), true, Thread.currentThread().getContextClassLoader()).getConstructor().newInstance()));
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException("Cannot create entrypoint " + className, e);
				}
			}
		}
		return entrypoints;
	}
}
