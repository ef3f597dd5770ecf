/*
 * Builds a YACL config screen with one category whose options edit the fields of the singleton
 * Config. Each binding pairs the option's default with a getter and setter over Option.value, so
 * the setter writes straight into the shared Config, and the screen's save action writes the whole
 * config to disk through Config.save. The boolean toggle uses a boolean controller; the five
 * cursor options share one enum controller that lists CursorTypeValue constants by their
 * translated labels.
 */
package evdeza.adaptiveslotcursor.impl;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;

import java.util.function.Function;

import evdeza.adaptiveslotcursor.AdaptiveSlotCursor;
import evdeza.adaptiveslotcursor.Config;
import evdeza.adaptiveslotcursor.Config.CursorTypeValue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class YaclImpl
{
	/**
	 * parentScreen may be null and is passed unchanged to generateScreen. AdaptiveSlotCursor's
	 * constructor must have run first, since instance() is read here.
	 */
	public static Screen buildScreen(@Nullable Screen parentScreen)
	{
		// Captured once; every binding lambda below closes over this instance.
		Config config = AdaptiveSlotCursor.instance().config;
		
		// The mod name fills the title's format argument, and this one component names both the
		// screen and its single category.
		Component configName = Component.translatable("adaptiveSlotCursor.configScreen.title", AdaptiveSlotCursor.MOD_NAME);
		
		// One factory reused for all five cursor options; formatValue shows each constant's
		// component rather than its enum name.
		Function<Option<CursorTypeValue>, ControllerBuilder<CursorTypeValue>> cursorTypeValueControllerBuilder = opt ->
			EnumControllerBuilder.create(opt)
				.enumClass(CursorTypeValue.class)
				.formatValue(value -> value.component);
		
		// Each binding's default is the Option's own defaultValue, so resetting in the screen
		// restores the same value load() falls back to. The options are written out one by one
		// rather than read from Config's option list, so a new Config option needs its own block
		// here. Config.save writes every registered option, not only those listed.
		return YetAnotherConfigLib.createBuilder()
			.title(configName)
			.category(ConfigCategory.createBuilder()
				.name(configName)
				.option(Option.<Boolean>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.modEnabled"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.modEnabled.description")))
					.binding(config.modEnabled.defaultValue, () -> config.modEnabled.value, newValue -> config.modEnabled.value = newValue)
					.controller(BooleanControllerBuilder::create)
					.build()
				)
				.option(Option.<CursorTypeValue>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeEmptyCursorAndItemHovered"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeEmptyCursorAndItemHovered.description")))
					.binding(config.cursorTypeEmptyCursorAndItemHovered.defaultValue, () -> config.cursorTypeEmptyCursorAndItemHovered.value, newValue -> config.cursorTypeEmptyCursorAndItemHovered.value = newValue)
					.controller(cursorTypeValueControllerBuilder)
					.build()
				)
				.option(Option.<CursorTypeValue>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItem"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItem.description")))
					.binding(config.cursorTypeCarryingItem.defaultValue, () -> config.cursorTypeCarryingItem.value, newValue -> config.cursorTypeCarryingItem.value = newValue)
					.controller(cursorTypeValueControllerBuilder)
					.build()
				)
				.option(Option.<CursorTypeValue>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndCanPlaceInSlot"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndCanPlaceInSlot.description")))
					.binding(config.cursorTypeCarryingItemAndCanPlaceInSlot.defaultValue, () -> config.cursorTypeCarryingItemAndCanPlaceInSlot.value, newValue -> config.cursorTypeCarryingItemAndCanPlaceInSlot.value = newValue)
					.controller(cursorTypeValueControllerBuilder)
					.build()
				)
				.option(Option.<CursorTypeValue>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndCannotPlaceInSlot"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndCannotPlaceInSlot.description")))
					.binding(config.cursorTypeCarryingItemAndCannotPlaceInSlot.defaultValue, () -> config.cursorTypeCarryingItemAndCannotPlaceInSlot.value, newValue -> config.cursorTypeCarryingItemAndCannotPlaceInSlot.value = newValue)
					.controller(cursorTypeValueControllerBuilder)
					.build()
				)
				.option(Option.<CursorTypeValue>createBuilder()
					.name(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndSlotCanBePickedUp"))
					.description(OptionDescription.of(Component.translatable("adaptiveSlotCursor.configScreen.option.cursorTypeCarryingItemAndSlotCanBePickedUp.description")))
					.binding(config.cursorTypeCarryingItemAndSlotCanBePickedUp.defaultValue, () -> config.cursorTypeCarryingItemAndSlotCanBePickedUp.value, newValue -> config.cursorTypeCarryingItemAndSlotCanBePickedUp.value = newValue)
					.controller(cursorTypeValueControllerBuilder)
					.build()
				)
				.build()
			)
			.save(config::save)
			.build()
			.generateScreen(parentScreen)
		;
	}
}
