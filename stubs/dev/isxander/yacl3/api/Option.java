// Replacement for YACL's Option, its own builder: a bound value that its screen edits until saved.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class Option<T>
{
	private Component name;
	private OptionDescription description;
	private Consumer<T> setter;
	private ControllerBuilder<T> controller;
	private T pendingValue;

	public static <T> Option<T> createBuilder()
	{
		return new Option<>();
	}

	public Option<T> name(Component name)
	{
		this.name = name;
		return this;
	}

	public Option<T> description(OptionDescription description)
	{
		this.description = description;
		return this;
	}

	/**
	 * defaultValue is ignored in this stub, while YACL keeps it as the value the option resets to.
	 */
	public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter)
	{
		this.setter = setter;
		pendingValue = getter.get();
		return this;
	}

	public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller)
	{
		this.controller = controller.apply(this);
		return this;
	}

	public Option<T> build()
	{
		return this;
	}

	String line(int number)
	{
		return number + ". " + name.getString() + ": " + controller.format(pendingValue) + " - " + description.text().getString();
	}

	boolean set(String text)
	{
		T value = controller.read(text);
		if (value != null) pendingValue = value;
		return value != null;
	}

	void apply()
	{
		setter.accept(pendingValue);
	}
}
