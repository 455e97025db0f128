package un.asyref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.asyref.Rows.host;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/**
 * One case an editor, in editors.txt: the existing data it checks against, its rows (the first
 * one empty, so that only its required cells are in error), then "---" and what the host prints.
 */
class EditorsTest {

	@TestFactory
	List<DynamicTest> everyEditorChecksItsRows() throws IOException {
		String text;
		try (InputStream in = EditorsTest.class.getResourceAsStream("/editors.txt")) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		List<DynamicTest> tests = new ArrayList<>();
		for (String editorCase : text.split("(?m)^=== ")) {
			if (editorCase.isBlank() || editorCase.startsWith("#"))
				continue;
			String name = editorCase.substring(0, editorCase.indexOf('\n'));
			String[] parts = editorCase.substring(name.length() + 1).split("---\n", 2);
			tests.add(DynamicTest.dynamicTest(name, () -> assertEquals(parts[1], host(parts[0]))));
		}
		return tests;
	}
}
