// Replacement for YACL's EnumControllerBuilder: a constant of an enum, shown through its formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E>
{
	private Class<E> enumClass;
	private Function<E, Component> formatter;

	public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option)
	{
		return new EnumControllerBuilder<>();
	}

	public EnumControllerBuilder<E> enumClass(Class<E> enumClass)
	{
		this.enumClass = enumClass;
		return this;
	}

	public EnumControllerBuilder<E> formatValue(Function<E, Component> formatter)
	{
		this.formatter = formatter;
		return this;
	}

	@Override
	public E read(String text)
	{
		return Arrays.stream(enumClass.getEnumConstants()).filter(constant -> constant.name().equals(text)).findFirst().orElse(null);
	}

	@Override
	public String format(E value)
	{
		return formatter.apply(value).getString();
	}
}
