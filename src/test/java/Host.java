import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import info.jdictionary.Plugin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Joins a plug-in as the host does (constructor, construct, start) and waits on the Swing thread.
 */
class Host {

  static <T extends Plugin> T start(T plugin) throws Exception {
    JPanel contentPane = new JPanel(new BorderLayout());
    onEdt(() -> {
      plugin.construct(contentPane);
      plugin.start();
      JFrame frame = new JFrame(plugin.toString());
      frame.getContentPane().add(contentPane);
      frame.setSize(700, 550);
      frame.setVisible(true);
    });
    onEdt(() -> {});
    return plugin;
  }

  static void onEdt(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    boolean[] met = new boolean[1];
    for (int n = 0; n < 200; n++) {
      onEdt(() -> met[0] = condition.getAsBoolean());
      if (met[0]) return;
      Thread.sleep(50);
    }
    fail("timed out");
  }

  /**
   * The text of the message label that stands alone in the output panel, or null.
   */
  static String message(GUI gui) {
    Component[] components = gui.outputPanel.getComponents();
    return components.length == 1 && components[0] instanceof JLabel ? ((JLabel) components[0]).getText() : null;
  }

  /**
   * Waits for a page holding the text in the output panel; returns the status line's text.
   */
  static String page(GUI gui, String text) throws Exception {
    waitFor(() -> gui.outputPanel.getComponent(0) instanceof JScrollPane);
    JEditorPane page = find(gui.outputPanel.getComponent(0), JEditorPane.class);
    waitFor(() -> page.getText().contains(text));
    assertFalse(page.isEditable());
    return find(gui.outputPanel.getComponent(1), JLabel.class).getText();
  }

  static <T> T find(Component component, Class<T> type) {
    if (type.isInstance(component)) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = find(child, type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
