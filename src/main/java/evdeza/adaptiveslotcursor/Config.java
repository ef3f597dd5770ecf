/*
 * Holds the mod's options, each a typed value with a default, and persists them as one JSON object
 * in the loader's config directory. Each option adds itself to a shared list as the fields
 * initialize, so load and save walk the same set in declaration order. Loading falls back to
 * defaults for a missing file, unreadable text, non-object JSON, absent keys or values a
 * serializer rejects. Cursor choices are stored by enum constant name, and their platform cursor
 * handles are resolved in a separate step after construction.
 */
package evdeza.adaptiveslotcursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonWriter;
import com.mojang.blaze3d.platform.cursor.CursorType;
import com.mojang.blaze3d.platform.cursor.CursorTypes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

import org.apache.commons.io.IOUtils;
import org.jspecify.annotations.Nullable;

public class Config
{
	/**
	 * Resolved once at class load; the same path is used for both reading and writing.
	 */
	private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("adaptiveSlotCursorConfig.json").toFile();
	private static final Gson GSON;
	static
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		// serializeNulls keeps null JSON values in the output, and disabling HTML escaping leaves
		// characters such as < and = unescaped in the written file.
		gsonBuilder.serializeNulls();
		gsonBuilder.disableHtmlEscaping();
		GSON = gsonBuilder.create();
	}
	
	
	
	/**
	 * Filled by createOption while the option fields below initialize, so it must stay declared
	 * above them; instance initializers run in text order, and a field placed before this list
	 * would see it as null.
	 */
	private final List<Option<?>> options = new ArrayList<>();
	
    /**
     * These ids are the JSON keys; renaming one makes the next load miss the saved value and fall
     * back to the default.
     */
    public Option<Boolean> modEnabled                                      = createOption("modEnabled"                                     , true                             , BOOLEAN_SERIALIZER               );
	public Option<CursorTypeValue> cursorTypeEmptyCursorAndItemHovered     = createOption("cursorTypeEmptyCursorAndItemHovered"            , CursorTypeValue.POINTING_HAND    , CURSOR_TYPE_VALUE_SERIALIZER     );
	public Option<CursorTypeValue> cursorTypeCarryingItem                  = createOption("cursorTypeCarryingItem"                         , CursorTypeValue.DEFAULT          , CURSOR_TYPE_VALUE_SERIALIZER     );
	public Option<CursorTypeValue> cursorTypeCarryingItemAndCanPlaceInSlot = createOption("cursorTypeCarryingItemAndCanPlaceInSlot"        , CursorTypeValue.POINTING_HAND    , CURSOR_TYPE_VALUE_SERIALIZER     );
	public Option<CursorTypeValue> cursorTypeCarryingItemAndCannotPlaceInSlot = createOption("cursorTypeCarryingItemAndCannotPlaceInSlot"  , CursorTypeValue.NOT_ALLOWED        , CURSOR_TYPE_VALUE_SERIALIZER     );
	public Option<CursorTypeValue> cursorTypeCarryingItemAndSlotCanBePickedUp = createOption("cursorTypeCarryingItemAndSlotCanBePickedUp"   , CursorTypeValue.POINTING_HAND    , CURSOR_TYPE_VALUE_SERIALIZER     );
	
	private <T> Option<T> createOption(String id, T defaultValue, Serializer<T> serializer)
	{
		Option<T> option = new Option<>(id, defaultValue, serializer);
		options.add(option);
		return option;
	}
	
	/**
	 * Reads the whole file as UTF-8 with lines rejoined by \n, parses it, then hands one object to
	 * every option. Any failure leaves jsonString or json null, which ends in an empty object, so
	 * every option resets to its default.
	 */
	public void load()
	{
		String jsonString = null;
		if (FILE.exists())
		{
			BufferedReader bufferedReader = null;
			try
			{
				FileInputStream inputStream = new FileInputStream(FILE);
				bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
				StringBuilder stringBuilder = new StringBuilder();
				String line;
				
				while ((line = bufferedReader.readLine()) != null)
				{
					if (!stringBuilder.isEmpty()) stringBuilder.append("\n");
					stringBuilder.append(line);
				}
				// On the error path the finally block closes the reader instead; closing an
				// already closed BufferedReader again has no effect.
				bufferedReader.close();
				jsonString = stringBuilder.toString();
			}
			catch (IOException e)
			{
				AdaptiveSlotCursor.LOGGER.error("Failed to read config file", e);
			}
			finally
			{
				IOUtils.closeQuietly(bufferedReader);
			}
		}
		
		JsonElement json = null;
		if (jsonString != null)
		{
			try
			{
				json = JsonParser.parseString(jsonString);
			}
			catch (JsonSyntaxException e)
			{
				AdaptiveSlotCursor.LOGGER.error("Invalid config file JSON", e);
			}
		}
		
		// A top-level array or primitive, for example [true], is handled like an absent file.
		JsonObject jsonObject = json instanceof JsonObject object ? object : new JsonObject();
		for (Option<?> option : options)
		{
			option.loadFrom(jsonObject);
		}
	}
	
	/**
	 * Rebuilds the JSON from current values rather than editing the loaded text, so keys in the
	 * file that no option owns are dropped on save.
	 */
	public void save()
	{
		JsonObject json = new JsonObject();
		
		for (Option<?> option : options)
		{
			option.saveTo(json);
		}
		
		String jsonString;
		try
		{
			StringWriter stringWriter = new StringWriter();
			JsonWriter jsonWriter = GSON.newJsonWriter(stringWriter);
			// A four-space indent pretty-prints the object, one key per line.
			jsonWriter.setIndent("    ");
			GSON.toJson(json, jsonWriter);
			jsonString = stringWriter.toString();
		}
		catch (Exception e)
		{
			// The fallback writes the same data as compact single-line JSON.
			AdaptiveSlotCursor.LOGGER.warn("Exception while serializing config JSON, used basic toString() instead", e);
			jsonString = json.toString();
		}
		
		// The mkdirs result is ignored; if it fails, opening the FileOutputStream below throws and
		// is logged.
		File directory = FILE.getParentFile();
		if (directory != null)
		{
			//noinspection ResultOfMethodCallIgnored
			directory.mkdirs();
		}
		
		BufferedWriter bufferedWriter = null;
		try
		{
			FileOutputStream outputStream = new FileOutputStream(FILE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
			bufferedWriter.write(jsonString);
		}
		catch (IOException e)
		{
			AdaptiveSlotCursor.LOGGER.error("Failed to write config file", e);
		}
		finally
		{
			// Closing the BufferedWriter flushes it; without this close the buffered text would
			// not reach the file.
			IOUtils.closeQuietly(bufferedWriter);
		}
	}
	
	
	
	/**
	 * A named, typed setting. value is public and mutable so screens can bind to it directly, and
	 * it holds defaultValue until load runs.
	 */
	public static class Option<T>
	{
		private final String id;
		private final Serializer<T> serializer;
		
		public T value;
		public final T defaultValue;
		
		protected Option(String id, T defaultValue, Serializer<T> serializer)
		{
			this.id = id;
			this.serializer = serializer;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}
		
		protected void loadFrom(JsonObject jsonObject)
		{
			// Resetting first means a reload whose file lacks this key does not keep the previous
			// value.
			value = defaultValue;
			JsonElement jsonElement = jsonObject.get(id);
			if (jsonElement != null)
			{
				T savedValue = serializer.deserialize(jsonElement);
				// A null means the stored JSON had the wrong shape and is ignored: for
				// "modEnabled": "yes" the boolean serializer returns null and the value stays
				// true.
				if (savedValue != null) value = savedValue;
			}
		}
		
		protected void saveTo(JsonObject jsonObject)
		{
			jsonObject.add(id, serializer.serialize(value));
		}
	}
	
	
	
	/**
	 * deserialize returns null to reject a value, which makes the option keep its default.
	 */
	protected interface Serializer<T>
	{
		@Nullable T deserialize(JsonElement json);
		JsonElement serialize(T value);
	}
	
	/**
	 * Accepts only a JSON true or false; the string "true" and numbers are rejected.
	 */
	private static final Serializer<Boolean> BOOLEAN_SERIALIZER = new Serializer<>()
	{
		@Override
		public @Nullable Boolean deserialize(JsonElement json)
		{
			if (
				json instanceof JsonPrimitive jsonPrimitive &&
				jsonPrimitive.isBoolean()
			)
			{
				return jsonPrimitive.getAsBoolean();
			}
			return null;
		}

		@Override
		public JsonElement serialize(Boolean value)
		{
			return new JsonPrimitive(value);
		}
	};
	
	/**
	 * Stores constants by name(). The lookup is exact and case-sensitive, so "pointing_hand" or an
	 * unknown name makes valueOf throw, which is turned into null.
	 */
	protected static class EnumSerializer<T extends Enum<T>> implements Serializer<T>
	{
		private final Class<T> enumClass;

		public EnumSerializer(Class<T> enumClass)
		{
			this.enumClass = enumClass;
		}

		@Override
		public @Nullable T deserialize(JsonElement json)
		{
			if (
				json instanceof JsonPrimitive jsonPrimitive &&
				jsonPrimitive.isString()
			)
			{
				try
				{
					return Enum.valueOf(enumClass, jsonPrimitive.getAsString());
				}
				catch (Exception e)
				{
					return null;
				}
			}
			return null;
		}

		@Override
		public JsonElement serialize(T value)
		{
			return new JsonPrimitive(value.name());
		}
	}
	
	
	
	/**
	 * Each constant pairs a translatable label with a supplier of the platform cursor, and DEFAULT
	 * supplies null. The suppliers are not called until loadCursorTypes, so CursorTypes is only
	 * read then.
	 */
	public enum CursorTypeValue
	{
		DEFAULT(Component.translatable("adaptiveSlotCursor.cursorType.default"), () -> null),
		POINTING_HAND(Component.translatable("adaptiveSlotCursor.cursorType.pointingHand"), () -> CursorTypes.POINTING_HAND),
		CROSSHAIR(Component.translatable("adaptiveSlotCursor.cursorType.crosshair"), () -> CursorTypes.CROSSHAIR),
		RESIZE_ALL(Component.translatable("adaptiveSlotCursor.cursorType.resizeAll"), () -> CursorTypes.RESIZE_ALL),
		NOT_ALLOWED(Component.translatable("adaptiveSlotCursor.cursorType.notAllowed"), () -> CursorTypes.NOT_ALLOWED);
		
		/**
		 * Before the first call, cursorType() is null for every constant, the same as DEFAULT;
		 * calling again re-reads every supplier.
		 */
		public static void loadCursorTypes()
		{
			for (CursorTypeValue value : values())
			{
				value.cursorType = value.cursorTypeSupplier.get();
			}
		}
		
		public final Component component;
		private final Supplier<@Nullable CursorType> cursorTypeSupplier;
		private @Nullable CursorType cursorType;

		CursorTypeValue(Component component, Supplier<@Nullable CursorType> cursorTypeSupplier)
		{
			this.component = component;
			this.cursorTypeSupplier = cursorTypeSupplier;
		}
		
		public @Nullable CursorType cursorType()
		{
			return cursorType;
		}
	}
	/**
	 * Declared after the option fields but static, so it is set at class initialization, before
	 * any Config instance creates its options.
	 */
	private static final Serializer<CursorTypeValue> CURSOR_TYPE_VALUE_SERIALIZER = new EnumSerializer<>(CursorTypeValue.class);
}
