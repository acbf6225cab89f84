/*
 * Checks searching end to end and in parts: the German-English table and status line, rapid
 * repeated searches that must not throw on search threads, the English-German tabs, and the
 * messages for empty, unmatched and malformed input. It also checks the patterns TextAnalyser
 * builds for each option, the limit and termination in SearchThread, and how LineFeed splits the
 * buffer.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.regexp.RE;
import org.junit.jupiter.api.Test;

class SearchIT {

  @Test
  void germanToEnglishListsTheEntriesOfAGermanWord() throws Exception {
    SmartGerEngPlugin plugin = Host.start(new SmartGerEngPlugin());
    plugin.prefs.lastSelectedOutputType = 0;
    Host.onEdt(() -> {
      plugin.gui.inputTextField.setText("haus");
      plugin.gui.findButton.doClick();
    });
    Host.waitFor(() -> plugin.resultManager != null && plugin.resultManager.statusBarVisible);
    assertEquals("German word to find: ", plugin.gui.wordToFindLabel.getText());
    JTable table = Host.find(plugin.gui.outputPanel.getComponent(0), JTable.class);
    assertEquals(1, table.getRowCount());
    // SearchThread passes " Haus {n} :" followed by the English part, so column 1 keeps the
    // leading space and the space before the colon.
    assertEquals(" Haus {n} ", table.getValueAt(0, 1));
    assertEquals("house; home", table.getValueAt(0, 2));
    JLabel status = Host.find(plugin.gui.outputPanel.getComponent(1), JLabel.class);
    assertTrue(status.getText().startsWith("The number of results: 1   (Within "));
  }

  @Test
  void aSearchStartedRightAfterAnotherStopsIt() throws Exception {
    SmartGerEngPlugin plugin = Host.start(new SmartGerEngPlugin());
    List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
    // Only exceptions on threads other than the Swing thread are collected, so a failing
    // superseded search thread shows up here.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      if (!SwingUtilities.isEventDispatchThread()) thrown.add(e);
    });
    try {
      // Each call starts a new search while the one before may still be running; every earlier
      // search must stop without throwing.
      for (int n = 0; n < 10; n++) plugin.find("haus");
      Host.waitFor(() -> plugin.resultManager != null && plugin.resultManager.statusBarVisible);
      // The pause gives late threads time to fail before the handler is removed.
      Thread.sleep(500);
    } finally {
      // The handler is process-wide, so it is reset even when the wait times out.
      Thread.setDefaultUncaughtExceptionHandler(null);
    }
    assertEquals(List.of(), thrown);
  }

  @Test
  void englishToGermanSortsVerbsAndExpressionsIntoTabs() throws Exception {
    SmartEngGerPlugin plugin = Host.start(new SmartEngGerPlugin());
    // With layout 2 saved, the results open as tabs for nouns, verbs and expressions.
    plugin.prefs.lastSelectedOutputType = 2;
    Host.onEdt(() -> {
      plugin.gui.inputTextField.setText("go");
      // postActionEvent fires the field's Enter action, which must start a search just as the Go
      // button does.
      plugin.gui.inputTextField.postActionEvent();
    });
    Host.waitFor(() -> plugin.resultManager != null && plugin.resultManager.statusBarVisible);
    JTabbedPane tabs = (JTabbedPane) plugin.gui.outputPanel.getComponent(0);
    assertEquals("Nouns, Gerunds etc. (no result)", tabs.getTitleAt(0));
    // A tab with no results is disabled, and the first tab that has results is the selected one.
    assertFalse(tabs.isEnabledAt(0));
    assertEquals("Verbs (2 results) ", tabs.getTitleAt(1));
    assertEquals("Expressions (3 results) ", tabs.getTitleAt(2));
    assertEquals(1, tabs.getSelectedIndex());
    JTable verbs = Host.find(tabs.getComponentAt(1), JTable.class);
    assertEquals(" to drive; to go ", verbs.getValueAt(0, 1));
    assertEquals("fahren", verbs.getValueAt(0, 2));
  }

  @Test
  void emptyTextNoMatchAndBadRegexpGiveTheirMessages() throws Exception {
    SmartGerEngPlugin plugin = Host.start(new SmartGerEngPlugin());
    Host.onEdt(() -> {
      plugin.gui.inputTextField.setText("");
      plugin.gui.findButton.doClick();
    });
    assertEquals("You haven't typed anything to find!", Host.message(plugin.gui));
    Host.onEdt(() -> {
      plugin.gui.inputTextField.setText("Zebra");
      plugin.gui.findButton.doClick();
    });
    // The no-match message comes only after the search thread ends, so the test waits instead of
    // asserting at once.
    Host.waitFor(() -> Resources.getString("NoMatch").equals(Host.message(plugin.gui)));
    Host.onEdt(() -> {
      plugin.gui.expressionTypeChooserToolBar.regexpCheckBox.setSelected(true);
      plugin.gui.inputTextField.setText("(");
      plugin.gui.findButton.doClick();
    });
    // The regexp box is checked, so "(" passes through unescaped, analyse returns null, and the
    // message appears at once without a search.
    assertEquals("Syntax Error!", Host.message(plugin.gui));
  }

  /**
   * Each option is tried on these sample entries, matched case-independently as SearchThread does.
   */
  static final String[] WORDS = {"Haus {n}", "Hausaufgabe {f}", "Rathaus {n}", "Hals {m}", "ankommen", "nach Hause gehen"};

  static String found(TextAnalyser analyser, String text) {
    RE re = new RE(analyser.analyse(text), RE.MATCH_CASEINDEPENDENT);
    List<String> found = new ArrayList<String>();
    for (String word : WORDS) if (re.match(word)) found.add(word);
    return String.join(", ", found);
  }

  @Test
  void searchOptionsFindWhatTheyNameAndNoMore() {
    ExpressionTypeChooserToolBar options = new ExpressionTypeChooserToolBar();
    TextAnalyser analyser = new TextAnalyser(options);
    assertEquals("Haus {n}", found(analyser, "haus"));
    options.givenWordComboBox.setSelectedIndex(1);
    // Front gives "\bhaus", which finds Hausaufgabe and Hause but not Rathaus, where "haus" does
    // not start a word.
    assertEquals("Haus {n}, Hausaufgabe {f}, nach Hause gehen", found(analyser, "haus"));
    options.givenWordComboBox.setSelectedIndex(2);
    // End gives "haus\b", which finds Rathaus but not Hausaufgabe or Hause, where a letter
    // follows.
    assertEquals("Haus {n}, Rathaus {n}", found(analyser, "haus"));
    options.givenWordComboBox.setSelectedIndex(3);
    // Middle adds no boundaries, so any entry containing "aus" matches; Hals does not.
    assertEquals("Haus {n}, Hausaufgabe {f}, Rathaus {n}, nach Hause gehen", found(analyser, "aus"));
    // Each brace is escaped with a backslash, so "{n}" matches literally.
    assertEquals("Haus {n}, Rathaus {n}", found(analyser, "{n}"));
    // Without jokers the "?" is escaped too, so it matches only a literal question mark and
    // nothing is found.
    assertEquals("", found(analyser, "h?us"));

    options.givenWordComboBox.setSelectedIndex(0);
    options.jokerCheckBox.setSelected(true);
    // With jokers under Complete, "h?us" becomes "\bh.us\b", which matches Haus only.
    assertEquals("Haus {n}", found(analyser, "h?us"));
    // "h*s" becomes "\bh.*s\b": an h that starts a word and an s that ends one, as in Haus and
    // Hals; in Hausaufgabe and Hause no s ends a word.
    assertEquals("Haus {n}, Hals {m}", found(analyser, "h*s"));

    options.regexpCheckBox.setSelected(true);
    // In regexp mode the text is used as given, with no boundaries added, so "^" anchors to the
    // start of the entry.
    assertEquals("ankommen", found(analyser, "^an"));
    assertNull(analyser.analyse("("));
  }

  @Test
  void searchStopsAtTheLimitAndATerminatedSearchPutsNothing() {
    GUI gui = new GUI(new Prefs());
    ResultManager limited = new ResultManager(false, gui, 3, new Prefs(), "e");
    // SearchThread does not keep its prefs argument, so null is accepted. With a limit of 3 the
    // loop ends after the third match and still reaches the final block that shows the status.
    new SearchThread(null, new LineFeed(), 3, "e", limited, false).run();
    assertEquals(3, limited.resultsPointer);
    assertTrue(limited.statusBarVisible);

    ResultManager stopped = new ResultManager(false, gui, 3, new Prefs(), "e");
    SearchThread search = new SearchThread(null, new LineFeed(), 3, "e", stopped, false);
    // Terminating before run makes the loop return on its first pass, before any result and before
    // the final putResult(null).
    search.terminate();
    search.run();
    assertEquals(0, stopped.resultsPointer);
    assertFalse(stopped.statusBarVisible);
  }

  @Test
  void lineFeedHandsOnEachLineAlone() {
    LineFeed lineFeed = new LineFeed();
    // Splitting on newlines gives the expected lines; each getLine must return exactly one line,
    // without its newline, and then null after the last.
    for (String line : new String(Buffer.getBuffer()).split("\n")) {
      assertEquals(line, new String(lineFeed.getLine()));
    }
    assertNull(lineFeed.getLine());
  }
}
