// Stand-in for Fabric Loader's Knot launcher: loads the game and the mods through Mixin, starts the mods, then the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class KnotClient extends ClassLoader
{
	private static final List<String> PARENT_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.", "com.google.", "net.fabricmc.");

	private static IMixinTransformer transformer;

	public static void main(String[] args) throws ReflectiveOperationException
	{
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoader.getInstance().mods)
		{
			if (!mod.has("mixins")) continue;
			for (JsonElement config : mod.getAsJsonArray("mixins"))
			{
				Mixins.addConfiguration(config.getAsString());
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
		KnotClient classLoader = new KnotClient();
		Thread.currentThread().setContextClassLoader(classLoader);
		// Client entrypoints run here before the game's main, while Fabric Loader starts them from
		// inside the game's own startup.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		classLoader.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		if (PARENT_PACKAGES.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name))
		{
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class"))
			{
				if (in == null) throw new ClassNotFoundException(name);
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			}
			catch (IOException e)
			{
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
