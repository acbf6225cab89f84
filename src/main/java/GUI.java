import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * The panel of a plugin: a header image, the search row and options, and the output panel with
 * its status line. The About and Help plugins take the header and the output panel only.
 */
public class GUI extends JPanel {

  JLabel headerLabel = new JLabel();
  /**
   * Always holds a child at index 0 in the center, which ResultManager.showOutput replaces.
   */
  JPanel outputPanel = new JPanel(new BorderLayout());
  JLabel wordToFindLabel;
  JTextField inputTextField;
  JButton findButton;
  JButton pasteButton;
  ExpressionTypeChooserToolBar expressionTypeChooserToolBar;

  public GUI(Prefs prefs) {
    this(prefs, false);
  }

  public GUI(Prefs prefs, boolean headerAndOutputOnly) {
    super(new BorderLayout());
    JPanel northPanel = new JPanel(new BorderLayout());
    northPanel.add(headerLabel, BorderLayout.NORTH);
    if (!headerAndOutputOnly) {
      wordToFindLabel = new JLabel();
      inputTextField = new JTextField(prefs.textFieldContent);
      findButton = new JButton(Resources.getString("Go"));
      findButton.setToolTipText(Resources.getString("GoToolTip"));
      pasteButton = new JButton(IconBank.paste);
      pasteButton.setToolTipText(Resources.getString("PasteToolTip"));
      expressionTypeChooserToolBar = new ExpressionTypeChooserToolBar();

      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
      buttonPanel.add(findButton);
      buttonPanel.add(pasteButton);
      JPanel searchPanel = new JPanel(new BorderLayout());
      searchPanel.add(wordToFindLabel, BorderLayout.WEST);
      searchPanel.add(inputTextField, BorderLayout.CENTER);
      searchPanel.add(buttonPanel, BorderLayout.EAST);
      northPanel.add(searchPanel, BorderLayout.CENTER);
      northPanel.add(expressionTypeChooserToolBar, BorderLayout.SOUTH);
    }
    add(northPanel, BorderLayout.NORTH);
    outputPanel.add(new JLabel(), BorderLayout.CENTER);
    add(outputPanel, BorderLayout.CENTER);
  }

  public void setHeader(ImageIcon header) {
    headerLabel.setIcon(header);
  }

  /**
   * Shows the message and icon alone in the output panel; a null message shows the icon alone.
   */
  public void putMessageToOutputPanel(String message, ImageIcon icon) {
    outputPanel.removeAll();
    outputPanel.add(new JLabel(message, icon, SwingConstants.CENTER), BorderLayout.CENTER);
    outputPanel.validate();
    outputPanel.repaint();
  }

  /**
   * Puts a status line under the output: the message, its icon and the chooser, if any.
   */
  public void setStatusMessage(String message, ImageIcon icon, OutputTypeChooserToolBar chooser) {
    JToolBar statusLine = new JToolBar();
    statusLine.setFloatable(false);
    statusLine.add(new JLabel(message, icon, SwingConstants.LEFT));
    if (chooser != null) statusLine.add(chooser);
    outputPanel.add(statusLine, BorderLayout.SOUTH);
    outputPanel.validate();
    outputPanel.repaint();
  }

  /**
   * Shows the loading message until the page is read, then the page, read-only, and the status
   * line.
   */
  public void loadHtmlToOutputPanel(URL url, String loadingMessage, ImageIcon loadingIcon,
      String statusMessage, ImageIcon statusIcon) {
    putMessageToOutputPanel(loadingMessage, loadingIcon);
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    page.addPropertyChangeListener("page", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        outputPanel.remove(0);
        outputPanel.add(new JScrollPane(page), BorderLayout.CENTER, 0);
        setStatusMessage(statusMessage, statusIcon, null);
      }
    });
    try {
      page.setPage(url);
    } catch (IOException e) {
      putMessageToOutputPanel(Resources.getString("HelpNotFound"), IconBank.warning);
    }
  }

  /**
   * The text on the system clipboard, or null when there is none.
   */
  public String getTextFromClipboard() {
    try {
      return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    } catch (UnsupportedFlavorException | IOException | IllegalStateException e) {
      return null;
    }
  }
}
