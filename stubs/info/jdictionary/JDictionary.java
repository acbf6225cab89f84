/*
 * Plain stand-in for the host program, which no registry serves. It gives the plug-ins the
 * language, the saved folder and the file separator, and its main does the host's part: it loads
 * the plug-in classes named on the command line and shows them in one frame.
 */
package info.jdictionary;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class JDictionary {

  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * The system property jdictionary.savedDir may point the saved folder elsewhere.
   */
  public static String getSavedDir() {
    File dir = new File(System.getProperty("jdictionary.savedDir",
      System.getProperty("user.home") + File.separator + ".jdictionary"));
    dir.mkdirs();
    return dir.getPath();
  }

  public static String getFileSeparator() {
    return File.separator;
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        List<Plugin> plugins = new ArrayList<Plugin>();
        JTabbedPane tabs = new JTabbedPane();
        try {
          for (String name : args) {
            Plugin plugin = (Plugin) Class.forName(name).getDeclaredConstructor().newInstance();
            JPanel panel = new JPanel(new BorderLayout());
            plugin.construct(panel);
            plugin.start();
            tabs.addTab(plugin.toString(), plugin.getIcon(), panel);
            plugins.add(plugin);
          }
        } catch (ReflectiveOperationException e) {
          e.printStackTrace();
        }
        JFrame frame = new JFrame("Dictionary host stand-in");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            for (Plugin plugin : plugins) plugin.stop();
          }
        });
        frame.getContentPane().add(tabs);
        frame.setSize(700, 550);
        frame.setVisible(true);
      }
    });
  }
}
