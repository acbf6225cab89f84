/*
 * Runs one Middle search for "aus" in the German-English plugin and checks the result view. It
 * steps between the single table and the tabbed layout, opens the results in a separate frame with
 * its own chooser, and copies a cell through the right-click menu.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class ResultsIT {

  /**
   * "aus" anywhere in a German word: 8 results, 6 words and 2 expressions, in the first layout.
   */
  static SmartGerEngPlugin searchAus() throws Exception {
    SmartGerEngPlugin plugin = Host.start(new SmartGerEngPlugin());
    // Resetting the saved layout makes the first view the single table, whatever an earlier test
    // saved.
    plugin.prefs.lastSelectedOutputType = 0;
    Host.onEdt(() -> {
      // Index 3 is Middle, so "aus" matches inside words such as Haus and Rathaus.
      plugin.gui.expressionTypeChooserToolBar.givenWordComboBox.setSelectedIndex(3);
      plugin.gui.inputTextField.setText("aus");
      plugin.gui.findButton.doClick();
    });
    // SearchIT shows that the flag becomes true only after a search finishes and puts its final
    // result, so waiting on it avoids racing the search thread.
    Host.waitFor(() -> plugin.resultManager != null && plugin.resultManager.statusBarVisible);
    return plugin;
  }

  static OutputTypeChooserToolBar chooser(SmartGerEngPlugin plugin) {
    // setStatusMessage adds the status line as the output panel's second child, and the chooser
    // sits inside it next to the message label.
    return Host.find(plugin.gui.outputPanel.getComponent(1), OutputTypeChooserToolBar.class);
  }

  @Test
  void statusLineButtonsStepTheLayouts() throws Exception {
    SmartGerEngPlugin plugin = searchAus();
    Component all = plugin.gui.outputPanel.getComponent(0);
    assertEquals(8, Host.find(all, JTable.class).getRowCount());
    OutputTypeChooserToolBar chooser = chooser(plugin);

    Host.onEdt(() -> chooser.increment.doClick());
    JTabbedPane tabs = (JTabbedPane) plugin.gui.outputPanel.getComponent(0);
    assertEquals("Words (6 results) ", tabs.getTitleAt(0));
    assertEquals("Expressions (2 results) ", tabs.getTitleAt(1));
    assertEquals(1, plugin.prefs.lastSelectedOutputType);
    // A second increment on the last of the two layouts changes nothing: the same tab pane stays
    // and prefs keeps 1.
    Host.onEdt(() -> chooser.increment.doClick());
    assertSame(tabs, plugin.gui.outputPanel.getComponent(0));
    assertEquals(1, plugin.prefs.lastSelectedOutputType);

    Host.onEdt(() -> chooser.decrement.doClick());
    // Going back gives the very table component built first, so the layouts are kept rather than
    // rebuilt.
    assertSame(all, plugin.gui.outputPanel.getComponent(0));
    assertEquals(0, plugin.prefs.lastSelectedOutputType);
  }

  @Test
  void newWindowShowsTheResultsWithItsOwnChooser() throws Exception {
    SmartGerEngPlugin plugin = searchAus();
    Component main = plugin.gui.outputPanel.getComponent(0);
    Host.onEdt(() -> chooser(plugin).newWindow.doClick());
    JFrame window = plugin.resultManager.newWindow;
    assertTrue(window.isVisible());
    assertEquals("Output for \"aus\" (German - English)", window.getTitle());
    assertTrue(window.getContentPane().getComponent(0) instanceof JScrollPane);

    OutputTypeChooserToolBar own = Host.find(window.getContentPane(), OutputTypeChooserToolBar.class);
    // The frame's chooser is built without the new-window button, so that button has no parent.
    assertNull(own.newWindow.getParent());
    // Stepping the frame's chooser changes only the frame; the main panel keeps its table and the
    // saved layout stays at 0.
    Host.onEdt(() -> own.increment.doClick());
    assertTrue(window.getContentPane().getComponent(0) instanceof JTabbedPane);
    assertSame(main, plugin.gui.outputPanel.getComponent(0));
    assertEquals(0, plugin.prefs.lastSelectedOutputType);
  }

  @Test
  void rightClickCopiesTheCellToTheClipboard() throws Exception {
    SmartGerEngPlugin plugin = searchAus();
    JTable table = Host.find(plugin.gui.outputPanel.getComponent(0), JTable.class);
    // The cell at row 1, column 2 holds the English text the clipboard should receive.
    Rectangle cell = table.getCellRect(1, 2, true);
    // The press is dispatched straight to the table with the popup-trigger flag and button 3, as a
    // right click arrives.
    Host.onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED,
      System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3)));
    JPopupMenu popup = null;
    // The popup may sit in any window, so every window is searched and the last showing popup
    // found is kept.
    for (Window window : Window.getWindows()) {
      JPopupMenu found = Host.find(window, JPopupMenu.class);
      if (found != null && found.isShowing()) popup = found;
    }
    JMenuItem copy = (JMenuItem) popup.getComponent(0);
    assertEquals("Copy to Clipboard", copy.getText());
    Host.onEdt(() -> copy.doClick());
    assertEquals("house; home", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
  }
}
