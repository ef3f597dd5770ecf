// Replacement for YACL's BooleanControllerBuilder: true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class BooleanControllerBuilder implements ControllerBuilder<Boolean>
{
	public static BooleanControllerBuilder create(Option<Boolean> option)
	{
		return new BooleanControllerBuilder();
	}

	@Override
	public Boolean read(String text)
	{
		return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null;
	}

	@Override
	public String format(Boolean value)
	{
		return value.toString();
	}
}
