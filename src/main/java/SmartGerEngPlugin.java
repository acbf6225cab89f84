/*
 * German-to-English dictionary plugin. The constructor loads saved prefs and builds the GUI and
 * text analyser, construct keeps the host panel, and start shows the German header and label and
 * wires the buttons and text field. Each find runs on a new thread that, holding the gui lock,
 * terminates any live search and starts a new SearchThread with a new ResultManager. stop saves
 * the prefs together with the field text.
 */
import info.jdictionary.JDictionary;
import info.jdictionary.Plugin;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SmartGerEngPlugin implements Plugin {

  JPanel contentPane;
  /**
   * Holds the latest search so the next find can terminate it if it is still running.
   */
  SearchThread searchThread;
  Prefs prefs;
  GUI gui;
  /**
   * A fresh instance is made for every search.
   */
  ResultManager resultManager;
  TextAnalyser textAnalyser;

  /**
   * Prefs must exist before the GUI, which is built from them.
   */
  public SmartGerEngPlugin () {
    this.prefs = loadPrefs();
    this.gui = new GUI(prefs);
    this.textAnalyser = new TextAnalyser(gui.expressionTypeChooserToolBar);
  }

  public void construct(JPanel contentPane) {
    this.contentPane = contentPane;
  }

  public void start() {
    // The panel is changed on the event thread, while the listeners are registered immediately on
    // the caller's thread.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          gui.setHeader(ImageBank.SmartGerEngHeader);
          gui.wordToFindLabel.setText(Resources.getString("GermanWord"));
          contentPane.add(gui);
          contentPane.validate();
        }
      }
    );
    gui.findButton.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          findButton_actionPerformed(e);
        }
      }
    );
    // Enter in the input field starts a search on its text, like the find button.
    gui.inputTextField.addActionListener(
      new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            find(((JTextField) e.getSource()).getText());
          }
        }
    );

    gui.expressionTypeChooserToolBar.expressionHelpButton.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          URL url = getURLForHelpFile();
          // Null here means both the language help page and the default one failed to open.
          if (url != null)
      gui.loadHtmlToOutputPanel(url,
        Resources.getString("LoadingExpHelp"),
        IconBank.hourGlass,
        Resources.getString("InputMethodHelp"),
        IconBank.info);
          else {
            gui.putMessageToOutputPanel(Resources.getString("HelpNotFound"), IconBank.warning);
          }
        }
      }
    );

    gui.pasteButton.addActionListener(
	  new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
        String text = gui.getTextFromClipboard();
        // Empty or missing clipboard text warns NoTextOnClip. More than 50 characters warns with
        // the count, such as "(73 chars.)". Otherwise the text is pasted into the field.
        if ((text != null) && (text.length() >= 1)) {
          if(text.length() > 50)
            gui.putMessageToOutputPanel(Resources.getString("TooLongText") +
            " (" + text.length() + Resources.getString("Chars") + ")",
             IconBank.warning);
          else gui.inputTextField.setText(text);
        } else {
          gui.putMessageToOutputPanel(Resources.getString("NoTextOnClip"), IconBank.warning);
        }
      }
    });
  }

  public void stop() {
    System.out.println("Saving prefs file..." + this);
    savePrefs();
  }

  public ImageIcon getIcon() {
    return null;
  }

  public String toString() {
    return Resources.getString("GerEngPlugin");
  }

  void findButton_actionPerformed(ActionEvent e) {
    String text = gui.inputTextField.getText();
    find(text);
  }

  /**
   * Empty input warns NoTextGiven; if the analyser returns null, SyntaxError is shown instead.
   * Otherwise the analysed text is searched.
   */
  void find(String rawText) {

    if(rawText.length() < 1) {

      gui.putMessageToOutputPanel(Resources.getString("NoTextGiven"), IconBank.warning);

    } else {

      String text = textAnalyser.analyse(rawText);
      if (text != null) {
        // Caching is shown only while the shared buffer is not yet loaded; it is then replaced by
        // Searching.
        if (!Buffer.isBufferLoaded()) {
          gui.putMessageToOutputPanel(Resources.getString("Caching"), IconBank.hourGlass);
        }
        new Thread() {
            public void run() {
              // Building the LineFeed calls Buffer.getBuffer here, on the search-setup thread
              // rather than the event thread.
              LineFeed lineFeed = new LineFeed();
              // Searches set up one at a time, and a search shows its end under the same lock, so a
              // search started right after another stops it before it shows anything.
              synchronized (gui) {
                // Passes false to both the ResultManager and the SearchThread, where the
                // English-to-German plugin passes true; both also get 10000.
                resultManager  = new ResultManager(
                   false,
                   gui,
                   10000,
                   prefs,
                   rawText);
                if ((searchThread != null) && (searchThread.isAlive()))
                  searchThread.terminate();
                searchThread = new SearchThread(prefs, lineFeed, 10000, text,
                                        resultManager,
                                        false);
                gui.putMessageToOutputPanel(Resources.getString("Searching"),
                 IconBank.hourGlass);
                // Started only after the Searching message is in place.
                searchThread.start();
              }
            }
          }.start();
      } else {
        gui.putMessageToOutputPanel(Resources.getString("SyntaxError"),
        IconBank.warning);
      }

    }
  }

  Prefs loadPrefs() {
    // The file name comes from toString, e.g. "German - English_SavedPrefs.obj", so each plugin
    // keeps separate prefs.
    return Prefs.loadPrefs(JDictionary.getSavedDir() +
         JDictionary.getFileSeparator() +
         toString() +
         "_SavedPrefs.obj");
  }

  void savePrefs() {
    // Stores the current field text so it comes back next time the prefs are loaded.
    prefs.textFieldContent = gui.inputTextField.getText();
    Prefs.savePrefs(prefs,
          JDictionary.getSavedDir() +
          JDictionary.getFileSeparator() +
          toString() +
          "_SavedPrefs.obj");
  }


  /**
   * Opens and closes a stream on the language-specific help page inside the program's jar to check
   * it exists. If that throws an IOException, it checks the default-language page instead. It
   * returns null when both fail or a URL cannot be formed.
   */
  URL getURLForHelpFile() {
    URL url = null;
    try {
      url = new URL("jar:file:" + MySelf.getPath() + "!/" +
      Resources.getString("ResourcesDir") + "/" +
      Resources.getString("HelpDir") + "/" +
      JDictionary.getLanguage()+ "/" +
      Resources.getString("ExpHelpStartPage"));
      url.openStream().close();
    } catch (MalformedURLException e) {
      return null;
    } catch (IOException e) {
      try {
        url = new URL("jar:file:" + MySelf.getPath() +
            "!/" + Resources.getString("ResourcesDir") + "/"+
            Resources.getString("HelpDir") + "/default/"+
            Resources.getString("ExpHelpStartPage"));
        // Probe only: the stream is closed at once and just the URL is returned.
        url.openStream().close();
      } catch (MalformedURLException ex) {
        return null;
      } catch (IOException ex) {
        return null;
      }
    }
    return url;
  }

}
