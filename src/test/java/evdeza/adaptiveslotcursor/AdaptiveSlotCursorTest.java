/*
 * Runs the mod end to end: each test starts the stub game in its own JVM inside a fresh temporary
 * gameDir, feeds it action lines on standard input and compares the cursors it prints after each
 * line. writeConfig must run before play, since the game reads its config from that directory.
 */
package evdeza.adaptiveslotcursor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdaptiveSlotCursorTest
{
	@TempDir
	Path gameDir;

	private String play(boolean withYacl, String actions) throws IOException
	{
		String classPath = System.getProperty("java.class.path") + (withYacl ? File.pathSeparator + System.getProperty("basedir") + "/stubs/yacl" : "");
		// Running in gameDir makes the game's relative config folder the test's temporary folder,
		// and closing stdin below ends the game's read loop so the output can be read to its end.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, "net.fabricmc.loader.impl.launch.knot.KnotClient")
			.directory(gameDir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		game.getOutputStream().write(actions.getBytes());
		game.getOutputStream().close();
		return new String(game.getInputStream().readAllBytes());
	}

	private static String cursors(String output)
	{
		// Strips the 8-character prefix, so the lines cursor: arrow and cursor: crosshair give
		// arrow crosshair, while every other line is dropped.
		return output.lines().filter(line -> line.startsWith("cursor: ")).map(line -> line.substring(8)).collect(Collectors.joining(" "));
	}

	private void writeConfig(String json) throws IOException
	{
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/adaptiveSlotCursorConfig.json"), json);
	}

	@Test
	void cursorShowsWhatAClickWouldDo() throws IOException
	{
		// Eleven lines give eleven cursors; once 64 stone are carried, hovering slot 0, which
		// refuses every item and holds 1 stone, shows not_allowed.
		String actions = "put 1 dirt 10\nhover 1\nhover 2\ncarry stone 1\nhover\nhover 2\nhover 1\nput 0 stone 1\nhover 0\ncarry stone 64\nhover 0\n";
		assertEquals("arrow pointing_hand arrow pointing_hand arrow pointing_hand pointing_hand pointing_hand pointing_hand not_allowed not_allowed", cursors(play(true, actions)));
		writeConfig("{\"modEnabled\": false}");
		assertEquals("arrow ".repeat(10) + "arrow", cursors(play(true, actions)));
	}

	@Test
	void configFileSetsTheCursorsAndBadValuesKeepTheirDefaults() throws IOException
	{
		// Bad values keep their defaults: modEnabled stays on, 7 and HOURGLASS keep pointing_hand
		// and not_allowed, while CROSSHAIR shows on the first two lines, carrying with no slot
		// hovered.
		writeConfig("{\"modEnabled\": \"no\", \"cursorTypeCarryingItem\": \"CROSSHAIR\", \"cursorTypeCarryingItemAndCanPlaceInSlot\": 7, \"cursorTypeCarryingItemAndCannotPlaceInSlot\": \"HOURGLASS\"}");
		assertEquals("crosshair crosshair pointing_hand not_allowed", cursors(play(true, "carry stone 64\nput 0 dirt 1\nhover 2\nhover 0\n")));
		writeConfig("not json {");
		assertEquals("arrow pointing_hand", cursors(play(true, "carry stone 1\nhover 2\n")));
	}

	@Test
	void configScreenEditsAndSaves() throws IOException
	{
		// The cursor still comes from the container screen, so it changes only when save applies
		// the pending options: crosshair after the first save, arrow after the second.
		String output = play(true, "put 1 dirt 1\nhover 1\nconfig\nset 3 CROSSHAIR\nset 1 maybe\nsave\ncarry dirt 1\nhover\nset 1 false\nsave\nhover 1\n");
		assertTrue(output.contains("3. Carrying an Item: Crosshair - ") && output.contains("can't set option 1 to maybe"));
		assertEquals("arrow pointing_hand pointing_hand pointing_hand pointing_hand pointing_hand pointing_hand crosshair crosshair arrow arrow", cursors(output));
		String saved = Files.readString(gameDir.resolve("config/adaptiveSlotCursorConfig.json"));
		assertTrue(saved.contains("\"modEnabled\": false") && saved.contains("\"cursorTypeCarryingItem\": \"CROSSHAIR\""));
		assertTrue(play(false, "config\n").contains("no config screen"));
	}
}
