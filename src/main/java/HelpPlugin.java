/*
 * Shows the help pages as a plugin. The constructor builds a header-and-output GUI, construct
 * keeps the host's panel, and start sets the header, loads the help index or shows a warning, and
 * then adds the GUI to that panel. construct must run before start, because start adds to the kept
 * panel.
 */
import info.jdictionary.JDictionary;
import info.jdictionary.Plugin;

import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class HelpPlugin implements Plugin {

  JPanel contentPane;
  GUI gui;

  public HelpPlugin() {
    // Null prefs are accepted here because the header-and-output GUI never reads them.
    gui = new GUI(null, true);
  }

  public void construct(JPanel contentPane) {
    this.contentPane = contentPane;
  }

  public void start() {
    gui.setHeader(ImageBank.SmartHelpHeader);
    URL url = getURLForHelpFile();
    if (url != null)
      gui.loadHtmlToOutputPanel(url,
        Resources.getString("LoadingHelp"),
        IconBank.hourGlass,
        Resources.getString("HelpStatusMessage"),
        IconBank.info);
    else gui.putMessageToOutputPanel(Resources.getString("HelpNotFound"), IconBank.warning);

    contentPane.add(gui);
    contentPane.validate();
  }

  public void stop() {}

  public String toString() {
    return Resources.getString("HelpPlugin");
  }

  public ImageIcon getIcon() {
    return null;
  }

  /**
   * The help index for the current language, else the default one; null if neither opens.
   */
  URL getURLForHelpFile() {
    // The host's language is tried first, so a language with no help folder falls back to the
    // default folder.
    for (String language : new String[] {JDictionary.getLanguage(), "default"}) {
      try {
        URL url = new URL("jar:file:" + MySelf.getPath() + "!/" +
          Resources.getString("ResourcesDir") + "/" +
          Resources.getString("HelpDir") + "/" + language + "/" +
          Resources.getString("HelpStartPage"));
        // Opening and closing the stream only checks that the jar entry exists; an IOException
        // moves on to the next language.
        url.openStream().close();
        return url;
      } catch (IOException e) {
      }
    }
    return null;
  }
}
