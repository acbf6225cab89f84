/*
 * Plugin page that shows the about header and the about-text image inside a black-bordered output
 * panel of a GUI, which is added to the host's panel when started.
 */
import info.jdictionary.Plugin;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class AboutPlugin implements Plugin {

  JPanel contentPane;
  GUI gui;

  public AboutPlugin() {
    gui = new GUI(null, true);
  }

  public void construct(JPanel contentPane) {
    this.contentPane = contentPane;
  }

  /**
   * construct must run first, because start adds the GUI to the stored content pane.
   */
  public void start() {
    gui.setHeader(ImageBank.SmartAboutHeader);
    gui.outputPanel.setBorder(BorderFactory.createLineBorder(Color.black));

    gui.putMessageToOutputPanel(null, ImageBank.SmartAboutText);

    contentPane.add(gui);
    contentPane.validate();
  }

  public void stop() {}

  public String toString() {
    return Resources.getString("AboutPlugin");
  }

  public ImageIcon getIcon() {
    return null;
  }
}
