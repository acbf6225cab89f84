/*
 * Collects result strings one at a time, sorts them once a null marks the end, and shows them as
 * Swing tables in the main output panel or in a separate window. Each result is split at its first
 * two ':' characters into a term and a meaning. The selected index of a chooser toolbar picks the
 * layout: one table, words versus other terms, or nouns, verbs and other terms, with the splits
 * made by regular expressions on the term. Built components are cached per layout, separately for
 * the main panel and the new window, and the status bar is filled only once.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public class ResultManager {

  /**
   * Number of layouts the chooser offers: 3 in reverse mode, otherwise 2; also the length of both
   * caches.
   */
  int numberOfOutputTypes;

  GUI gui;
  /**
   * Column titles: 3 entries with a leading number column when number is set, else 2.
   */
  String[] header;
  long elapsedTime;
  /**
   * Count of non-null results stored so far, and the index where putResult writes next.
   */
  int resultsPointer;
  /**
   * Column index of the term; the constructor raises it to 1 when the number column takes index 0,
   * and the meaning always sits at offset + 1.
   */
  int offset = 0;
  boolean number = true;
  /**
   * Set once updateStatusBar has run, so later calls return at once.
   */
  boolean statusBarVisible = false;
  /**
   * Detached output window; created on the first request and reused after that.
   */
  JFrame newWindow;

  /**
   * Output built lazily per layout index for the main panel; outputInNewWindowCache holds separate
   * instances because a Swing component can sit in only one container at a time.
   */
  Component[] outputCache;
  Component[] outputInNewWindowCache;
    
  /**
   * Term patterns, each anchored by a leading and a trailing space; the ENG patterns accept ';' or
   * ',' between alternatives, the GER pattern only ';', and ENGVERB requires a leading 'to' which
   * ENGWORD makes optional.
   */
  final String ENGVERB_EXPRESSION = "^ to (\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*" +
               "( ?[;,] (to)? ?(\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*)* $";
  final String ENGNOUN_EXPRESSION = "^ (\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*" +
               "( ?[;,] ?(\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*)* $";
  final String ENGWORD_EXPRESSION = "^ (to )?(\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*" +
               "( ?[;,] ?(\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*)* $";
  final String GERWORD_EXPRESSION = "^ (\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*" +
                "( ?; ?(\\([^\\(\\/\\{\\)\\}]*\\))? ?([:alpha:]|[\\-\\.\\/])+( ?[\\(\\/\\{\\[][^\\(\\/\\{\\)\\}\\[\\]]*[\\)\\/\\}\\]])*)* $";

  /**
   * Compiled in the constructor; verbRegexp and nounRegexp only in reverse mode.
   */
  RE verbRegexp, nounRegexp, wordRegexp;

  boolean reverseResults;

  /**
   * One slot beyond maxNumberOfResults leaves room for the terminating null that the generator
   * loops stop at.
   */
  String[] results;
  /**
   * temp holds the term most recently parsed by a generator; text becomes the window title suffix
   * built in the constructor.
   */
  String temp, text;
  Prefs prefs;

  OutputTypeChooserToolBar outputTypeChooserToolBar;

  public ResultManager(boolean reverseResults, GUI gui, int maxNumberOfResults, Prefs prefs, String text) {

     this.prefs = prefs;
     this.reverseResults = reverseResults;
     this.gui = gui;
     this.text = text;

     // Reverse mode compiles all three ENG patterns, because its third layout splits by verb and
     // noun; otherwise only the GER word pattern is needed.
     try { 
      if (reverseResults) {
         verbRegexp = new RE(ENGVERB_EXPRESSION);
         nounRegexp = new RE(ENGNOUN_EXPRESSION);
         wordRegexp = new RE(ENGWORD_EXPRESSION);
     }
      else wordRegexp = new RE(GERWORD_EXPRESSION);
     }
     catch (RESyntaxException e) {}

     // number starts out true, so offset becomes 1 and the columns read number, term, meaning.
     if (number) {
      header = new String[3];
      header[offset++] = Resources.getString("Number");
     }
    else header = new String[2];
     results = new String[maxNumberOfResults + 1];

     // Reverse mode swaps the two column titles, adds a third layout and puts the titles in the
     // same swapped order into the quoted window title text.
     if (reverseResults) {
        header[offset] = Resources.getString("Column2");
        header[offset + 1] = Resources.getString("Column1");
        this.numberOfOutputTypes = 3;
        this.text = '"' + text + '"' + " (" + Resources.getString("Column2") + " - " + Resources.getString("Column1") + ")";
     }
     else {
        header[offset] = Resources.getString("Column1");
        header[offset + 1] = Resources.getString("Column2");
        this.numberOfOutputTypes = 2;
        this.text = '"' + text + '"' + " (" + Resources.getString("Column1") + " - " + Resources.getString("Column2") + ")";
     }

     // Both caches start empty; outputFactory fills one slot per layout on first use.
     outputCache = new Component[numberOfOutputTypes];
     outputInNewWindowCache = new Component[numberOfOutputTypes];

     // jbInit needs numberOfOutputTypes for the chooser, so it must run after the branch above.
     try {
     jbInit();
    }
    catch (Exception e) {
     e.printStackTrace();
    } 
  }
   
  /**
   * Creates the main chooser toolbar and wires its buttons: stepping the layout re-renders the
   * main panel, and the new-window button opens or re-shows the detached window.
   */
  void jbInit() {

    outputTypeChooserToolBar = new OutputTypeChooserToolBar(prefs, numberOfOutputTypes);
    outputTypeChooserToolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);

    outputTypeChooserToolBar.increment.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
       // The selection is stepped before rendering, so outputManager reads the new index.
       outputTypeChooserToolBar.increment();
       outputManager(false);
      }
      });
    outputTypeChooserToolBar.decrement.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
       outputTypeChooserToolBar.decrement();
       outputManager(false);
      }
      });

    outputTypeChooserToolBar.newWindow.addActionListener(new ActionListener() {

       public void actionPerformed(ActionEvent e) {
        outputManager(true);
       }
    });
   }

  // a null result marks the end of the result list
  public void putResult(String result) {

    // The null is stored too, at index resultsPointer, where it acts as the end marker for the
    // generator loops.
    results[resultsPointer] = result;
    if (result == null) {
      // Only the first resultsPointer entries are sorted, keeping the null out of the comparison
      // and last in the array. Example: b, a, null leaves the pointer at 2 and sorts to a, b,
      // null.
      if (resultsPointer > 0) {
        Arrays.sort(results, 0, resultsPointer);
        outputManager(false);
      }
      else updateStatusBar();
      return;
    }
    else resultsPointer++;
   }

  /**
   * Sorts results into verb, noun and other-term tables by matching each term against verbRegexp,
   * then nounRegexp, and shows them as three tabs.
   */
  Component generateTVNSeparatedOutput() {

    int verbCount = 0, nounCount = 0, termCount = 0;
    // Each group gets resultsPointer rows, enough even if every result falls into one group.
    String[][] terms = new String[resultsPointer][header.length];
    String[][] nouns = new String[resultsPointer][header.length];
    String[][] verbs = new String[resultsPointer][header.length];

    String result = null;
    // Stops at the null that putResult stored after the last result.
    for (int m = 0; (result = results[m++]) != null; ) {
      int n;
      // The first ':' is searched from index 2 onward and the term is everything before it; each
      // result also needs a second ':' after the meaning, or charAt runs past the end and throws.
      for (n = 2; result.charAt(n) != ':'; n++);
      temp = result.substring(0, n);
      // The verb check comes first, so a term matching both patterns lands in verbs.
      if (verbRegexp.match(temp)) {
        verbs[verbCount][offset] = temp;
        // nn marks the first meaning character and the meaning runs to the next ':'. Example: " to
        // go :ab:rest" gives the term " to go " (up to index 7) and the meaning "ab" (indices 8 to
        // 10).
        int nn = ++n;
        while (result.charAt(n) != ':') n++;
        verbs[verbCount][offset + 1] = result.substring(nn, n);
        // With the number column, column 0 holds the 1-based position within this group's own
        // table.
        if (offset == 1) verbs[verbCount][offset - 1] = String.valueOf(verbCount + 1);
        verbCount++;
        continue;
      }
      if (nounRegexp.match(temp)) {
        nouns[nounCount][offset] = temp;
        int nn = ++n;
        while (result.charAt(n) != ':') n++;
        nouns[nounCount][offset + 1] = result.substring(nn, n);
        if (offset == 1) nouns[nounCount][offset - 1] = String.valueOf(nounCount + 1);
        nounCount++;
        continue;
      }
      terms[termCount][offset] = temp;
      int nn = ++n;
      while (result.charAt(n) != ':') n++;
      terms[termCount][offset + 1] = result.substring(nn, n);
      if (offset == 1) terms[termCount][offset - 1] = String.valueOf(termCount + 1);
      termCount++;
    }

    OutputTableModel termTableModel = new OutputTableModel(terms, termCount, header);
    OutputTableModel verbTableModel = new OutputTableModel(verbs, verbCount, header);
    OutputTableModel nounTableModel = new OutputTableModel(nouns, nounCount, header);

    JTabbedPane outputTabbedPane = new JTabbedPane();
    JTable termTable = new JTable(termTableModel);
    JTable verbTable = new JTable(verbTableModel);
    JTable nounTable = new JTable(nounTableModel);

    // Caps the number column at 65 pixels so the term and meaning columns get the remaining width.
    if (number) {
      TableColumn col =  termTable.getColumnModel().getColumn(0); 
      col.setMaxWidth(65);
      col =  verbTable.getColumnModel().getColumn(0); 
      col.setMaxWidth(65);
      col =  nounTable.getColumnModel().getColumn(0); 
      col.setMaxWidth(65);
    }

    JScrollPane termScrollPane = new JScrollPane(termTable);
    JScrollPane verbScrollPane = new JScrollPane(verbTable);
    JScrollPane nounScrollPane = new JScrollPane(nounTable);

    // Tabs go in the fixed order nouns, verbs, terms, so the indices 0, 1 and 2 passed to
    // setEnabledAt match that order. Each title shows its count with the singular resource for
    // exactly one, and an empty group gets a disabled tab.
    if (nounCount > 1)
      outputTabbedPane.add(Resources.getString("Nouns") + " (" + nounCount + " " + Resources.getString("Results") + ") ", nounScrollPane);
    else if (nounCount == 1)
           outputTabbedPane.add(Resources.getString("Nouns") + " (" + nounCount + " " + Resources.getString("Result") + ") ", nounScrollPane);
    else { 
              outputTabbedPane.add(Resources.getString("Nouns") + Resources.getString("NoResult"), nounScrollPane);
              outputTabbedPane.setEnabledAt(0, false);
          }
    if (verbCount > 1)
      outputTabbedPane.add(Resources.getString("Verbs") + " (" + verbCount + " " + Resources.getString("Results") + ") ", verbScrollPane);
    else if (verbCount == 1)
           outputTabbedPane.add(Resources.getString("Verbs") + " (" + verbCount + " " + Resources.getString("Result") + ") ", verbScrollPane);
    else {
              outputTabbedPane.add(Resources.getString("Verbs") + Resources.getString("NoResult"), verbScrollPane);
              outputTabbedPane.setEnabledAt(1, false);
          }
    if (termCount > 1)
      outputTabbedPane.add(Resources.getString("Terms") + " (" + termCount + " " + Resources.getString("Results") + ") ", termScrollPane);
    else if (termCount == 1)
           outputTabbedPane.add(Resources.getString("Terms") + " (" + termCount + " " + Resources.getString("Result") + ") ", termScrollPane);
    else {
             outputTabbedPane.add(Resources.getString("Terms") + Resources.getString("NoResult"), termScrollPane);
             outputTabbedPane.setEnabledAt(2, false);
         }

    // Selects the first tab that has results; if all are disabled the pane keeps its own
    // selection.
    for (int n = 0; n < outputTabbedPane.getTabCount() ; n++) {
      if (outputTabbedPane.isEnabledAt(n)) {
        outputTabbedPane.setSelectedIndex(n);
        break;
      }
    }

    // Each table gets its own popup listener for copying a cell.
    termTable.addMouseListener(new TablePopup(termTable));
    verbTable.addMouseListener(new TablePopup(verbTable));
    nounTable.addMouseListener(new TablePopup(nounTable));

    return outputTabbedPane;
  }

  /**
   * Puts every result into one table, one row per result in sorted order, term then meaning.
   */
  Component generateMassOutput() {

   int rowCount = 0;
   String[][] rows = new String[resultsPointer][header.length];

   String result = null;
   for (int m = 0; (result = results[m++]) != null; ) {
    // Unlike the tabbed layouts, the ':' search here starts at index 0.
    int n = 0, nn;
    // Term part
    while (result.charAt(n) != ':') n++;
    rows[rowCount][offset] = result.substring(0, n);
    // Meaning part
    nn = ++n;
    while (result.charAt(n) != ':') n++;
    rows[rowCount][offset + 1] = result.substring(nn, n);
    if (offset == 1) rows[rowCount][offset - 1] = String.valueOf(rowCount + 1);
    rowCount++;
   }

    OutputTableModel massTableModel = new OutputTableModel(rows, rowCount, header);
    JTable massTable = new JTable(massTableModel);
    JScrollPane massScrollPane = new JScrollPane(massTable);

    if (number) {
      TableColumn col =  massTable.getColumnModel().getColumn(0); 
      col.setMaxWidth(65);
    }

    massTable.addMouseListener(new TablePopup(massTable));

    return massScrollPane;
  }

  /**
   * Splits results into words, whose term matches wordRegexp, and other terms, shown as two tabs
   * in that order.
   */
  Component generateTWSeparatedOutput() {

     int wordCount = 0, termCount = 0;

     String result = null;

     String[][] terms = new String[resultsPointer][header.length];
     String[][] words = new String[resultsPointer][header.length];

     for (int m = 0; (result = results[m++]) != null; ) {
       // The ':' search starts at index 0, as in the single-table layout.
       int n = 0, nn;
       while (result.charAt(n) != ':') n++;
       temp = result.substring(0, n);
       // A term that does not match wordRegexp falls through to the terms table.
       if (wordRegexp.match(temp)) {
         words[wordCount][offset] = temp;
         nn = ++n;
         while (result.charAt(n) != ':') n++;
         words[wordCount][offset + 1] = result.substring(nn, n);
         if (offset == 1) words[wordCount][offset - 1] = String.valueOf(wordCount + 1);
         wordCount++;
         continue;
       }
       terms[termCount][offset] = temp;
       nn = ++n;
       while (result.charAt(n) != ':') n++;
       terms[termCount][offset + 1] = result.substring(nn, n);
       if (offset == 1) terms[termCount][offset - 1] = String.valueOf(termCount + 1);
       termCount++;
     }

     OutputTableModel termTableModel = new OutputTableModel(terms, termCount, header);
     OutputTableModel wordTableModel = new OutputTableModel(words, wordCount, header);

     JTabbedPane outputTabbedPane = new JTabbedPane();
     JTable termTable = new JTable(termTableModel);
     JTable wordTable = new JTable(wordTableModel);

     if (number) {
       TableColumn col =  termTable.getColumnModel().getColumn(0); 
       col.setMaxWidth(65);
       col =  wordTable.getColumnModel().getColumn(0); 
       col.setMaxWidth(65);
     }

     JScrollPane termScrollPane = new JScrollPane(termTable);
     JScrollPane wordScrollPane = new JScrollPane(wordTable);

     // Tab 0 is words and tab 1 is terms, matching the indices disabled when a group is empty.
     if (wordCount > 1) 
       outputTabbedPane.add(Resources.getString("Words") + " (" + wordCount + " " + Resources.getString("Results") + ") ", wordScrollPane);
     else if (wordCount == 1)
            outputTabbedPane.add(Resources.getString("Words") + " (" + wordCount + " " + Resources.getString("Result") + ") ", wordScrollPane);
     else { outputTabbedPane.add(Resources.getString("Words") + Resources.getString("NoResult"), wordScrollPane);
            outputTabbedPane.setEnabledAt(0, false);
          }
     if (termCount > 1)
       outputTabbedPane.add(Resources.getString("Terms") + " (" + termCount+ " " + Resources.getString("Results") + ") ", termScrollPane);
     else if (termCount == 1)
            outputTabbedPane.add(Resources.getString("Terms") + " (" + termCount + " " + Resources.getString("Result") + ") ", termScrollPane);
     else {
              outputTabbedPane.add(Resources.getString("Terms") + Resources.getString("NoResult"), termScrollPane);
              outputTabbedPane.setEnabledAt(1, false);
          }

     // Opens on the first tab that has results.
     for (int n = 0; n < outputTabbedPane.getTabCount() ; n++) {
      if (outputTabbedPane.isEnabledAt(n)) {
        outputTabbedPane.setSelectedIndex(n);
        break;
      }
     }

     termTable.addMouseListener(new TablePopup(termTable));
     wordTable.addMouseListener(new TablePopup(wordTable));

    return outputTabbedPane;
  }

  /**
   * Mouse listener offering a Copy menu for the clicked cell of its table; ClipboardCopyListener
   * reads table from here.
   */
  class TablePopup extends MouseAdapter {

     JTable table;
     
     public TablePopup(JTable table) {
        super();
        this.table = table;
     }
    
     /**
      * Both press and release are passed on because platforms differ in which of the two is the
      * popup trigger.
      */
     public void mousePressed(MouseEvent e) {
        this.maybeShowPopup(e);    
     }

     public void mouseReleased(MouseEvent e) {
        this.maybeShowPopup(e);
     }

     private void maybeShowPopup(MouseEvent e) {
        JPopupMenu popup = null;
        // The Copy listener keeps this same Point, so setting its location below, before the menu
        // shows, decides which cell gets copied.
        Point p = new Point();

        if (popup == null) {
          popup = new JPopupMenu();
          JMenuItem copy = new JMenuItem(Resources.getString("Copy"), IconBank.copy);
          popup.add(copy);
          copy.addActionListener(new ClipboardCopyListener(this, p));
        }
        p.setLocation(e.getX(), e.getY());
        // The menu opens only on the platform's popup gesture; other clicks just update p.
        if (e.isPopupTrigger())
          popup.show(e.getComponent(), e.getX(), e.getY());
      }
   }

  /**
   * Replaces the component at index 0 of the main output panel with the new output, so the panel
   * must already hold one there.
   */
  void showOutput(Component component) {

    gui.outputPanel.remove(0);
    gui.outputPanel.setBackground(UIManager.getColor("Panel.background"));
    gui.outputPanel.add(component, BorderLayout.CENTER, 0);
    // validate lays the panel out again after the swap, and repaint redraws it.
    gui.outputPanel.validate();
    gui.outputPanel.repaint();
  }  

  /**
   * Builds the detached window on the first call; later calls only make the existing window
   * visible and ignore comp.
   */
  void showOutputInNewWindow(Component comp) {
    if (newWindow != null) {
        newWindow.setVisible(true);
        return;
    }
    newWindow = new JFrame(Resources.getString("OutputFor") + " " + text);
    BorderLayout borderLayout = new BorderLayout();
    // The window's chooser works on its own Prefs object, seeded with only the last selected
    // output type from the main prefs.
    Prefs tempPrefs = new Prefs();
    tempPrefs.lastSelectedOutputType = prefs.lastSelectedOutputType;
    OutputTypeChooserToolBar typeChooser = new OutputTypeChooserToolBar(tempPrefs, this.numberOfOutputTypes, false);
    typeChooser.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
    JToolBar toolBar = new JToolBar();
    toolBar.setFloatable(false);
    // Shows the result count and elapsedTime divided by 1000 as a float, e.g. 1500 shows as 1.5.
    JLabel label = new JLabel(Resources.getString("NumberOfResults") + this.resultsPointer + Resources.getString("TakenTimePrefix") +
       (float)this.elapsedTime/1000 + Resources.getString("TakenTimePostfix") + "    ", IconBank.info, SwingConstants.CENTER);
    toolBar.add(label);
    toolBar.add(typeChooser);
    newWindow.getContentPane().setLayout(borderLayout);
    // The output goes in at index 0, the slot the NewWindow listeners replace; the toolbar sits at
    // SOUTH.
    newWindow.getContentPane().add(comp, borderLayout.CENTER, 0);
    newWindow.getContentPane().add(toolBar, borderLayout.SOUTH);
    newWindow.setIconImage(IconBank.world.getImage());
    // pack is followed by a fixed size of 500 by 350.
    newWindow.pack();
    newWindow.setSize(500, 350);
    newWindow.setVisible(true);
    // These buttons rebuild only this window's output, drawing on outputInNewWindowCache.
    typeChooser.increment.addActionListener(new NewWindowIncrementListener(this, typeChooser, borderLayout));
    typeChooser.decrement.addActionListener(new NewWindowDecrementListener(this, typeChooser, borderLayout));
  }

  /**
   * Puts the count and time in the GUI status bar together with the main chooser, or the no-match
   * message when there are no results; runs at most once per manager.
   */
  public void updateStatusBar() {
    if (statusBarVisible) return;
    String message = null;
    if (this.resultsPointer > 0) {
        message = Resources.getString("NumberOfResults") + this.resultsPointer + Resources.getString("TakenTimePrefix") +
            (float)this.elapsedTime/1000 + Resources.getString("TakenTimePostfix") + "    ";
        gui.setStatusMessage(message, IconBank.info, this.outputTypeChooserToolBar);   
    }
    else gui.putMessageToOutputPanel(Resources.getString("NoMatch"), IconBank.info);
    statusBarVisible = true;
  }
 
  /**
   * Renders the layout selected on the main chooser into either the main panel or the detached
   * window, then calls updateStatusBar, which acts only the first time.
   */
  void outputManager(boolean showInNewWindow) { 

     if (showInNewWindow) showOutputInNewWindow(outputFactory(outputTypeChooserToolBar, true));
     else showOutput(outputFactory(outputTypeChooserToolBar, false));
    updateStatusBar();
 }

  /**
   * Returns the component for the chooser's selected layout, building it on first request and
   * caching it for the requested destination; later requests for the same layout and destination
   * get the same instance.
   */
  Component outputFactory(OutputTypeChooserToolBar outputTypeChooserToolBar, boolean newWindow) {

    int selected = outputTypeChooserToolBar.getSelected(); 
 
    // && binds tighter than ||, so this reads: the cache for the requested destination has no
    // entry at this index.
    if (!newWindow && outputCache[selected] == null || newWindow && outputInNewWindowCache[selected] == null) {

      Component comp;

      switch (outputTypeChooserToolBar.getSelected()) {
         case 0: comp = generateMassOutput();
                 break;
         case 1: comp = generateTWSeparatedOutput();
                 break;
         case 2: comp = generateTVNSeparatedOutput();
                 break;
         // Any other index falls back to the words and terms layout.
         default: comp = generateTWSeparatedOutput();
                 break;
      }
 
      if (newWindow)
        outputInNewWindowCache[selected] = comp;
      else 
             outputCache[selected] = comp;
   } 

   if (newWindow)
     return outputInNewWindowCache[selected];
   return outputCache[selected];
 }
}
