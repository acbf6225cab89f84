/*
 * Plain stand-in for the host program's plug-in interface. The real host is not served by any
 * registry; this holds only the members the plug-ins use.
 */
package info.jdictionary;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public interface Plugin {

  void construct(JPanel contentPane);

  void start();

  void stop();

  ImageIcon getIcon();
}
