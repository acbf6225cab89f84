/*
 * Checks plugin features outside the search itself: pasting with its 50-character limit, the
 * expression help page, prefs saved by stop and read by the next constructor, and fresh prefs from
 * an unreadable file.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ExtrasIT {

  @Test
  void pasteTakesUpToFiftyCharacters() throws Exception {
    SmartGerEngPlugin plugin = Host.start(new SmartGerEngPlugin());
    String fifty = "x".repeat(50);
    ClipboardUtils.setClipboard(fifty);
    Host.onEdt(() -> plugin.gui.pasteButton.doClick());
    assertEquals(fifty, plugin.gui.inputTextField.getText());

    // Fifty-one characters is one over the limit, so the field keeps its old text and the message
    // gives the length.
    ClipboardUtils.setClipboard(fifty + "y");
    Host.onEdt(() -> plugin.gui.pasteButton.doClick());
    assertEquals("The text on the clipboard is too long. (51 chars.)", Host.message(plugin.gui));
    assertEquals(fifty, plugin.gui.inputTextField.getText());

    // An empty clipboard counts as no text at all.
    ClipboardUtils.setClipboard("");
    Host.onEdt(() -> plugin.gui.pasteButton.doClick());
    assertEquals("There is no text on the clipboard", Host.message(plugin.gui));
  }

  @Test
  void expressionHelpButtonShowsTheHelpPage() throws Exception {
    SmartEngGerPlugin plugin = Host.start(new SmartEngGerPlugin());
    Host.onEdt(() -> plugin.gui.expressionTypeChooserToolBar.expressionHelpButton.doClick());
    assertEquals("Input method help", Host.page(plugin.gui, "Wildcards"));
  }

  @Test
  void stopSavesTextAndLayoutForTheNextStart() throws Exception {
    SmartEngGerPlugin first = Host.start(new SmartEngGerPlugin());
    Host.onEdt(() -> first.gui.inputTextField.setText("to walk"));
    // Setting prefs directly skips the chooser; stop must save this value together with the typed
    // text.
    first.prefs.lastSelectedOutputType = 2;
    first.stop();
    // The constructor alone must read the saved prefs and fill the field, without construct or
    // start.
    SmartEngGerPlugin next = new SmartEngGerPlugin();
    assertEquals("to walk", next.gui.inputTextField.getText());
    assertEquals(2, next.prefs.lastSelectedOutputType);
  }

  @Test
  void unreadablePrefsGiveFreshOnes() throws Exception {
    Path file = Files.createTempFile("prefs", ".obj");
    // A plain-text file lacks the serialized-stream header, so loadPrefs lands in its catch and
    // returns defaults.
    Files.writeString(file, "not prefs");
    Prefs prefs = Prefs.loadPrefs(file.toString());
    assertEquals(0, prefs.lastSelectedOutputType);
    assertEquals("", prefs.textFieldContent);
  }
}
