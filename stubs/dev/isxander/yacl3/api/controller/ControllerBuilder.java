// Replacement for YACL's ControllerBuilder: reads and shows an option's value.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T>
{
	T read(String text);

	String format(T value);
}
