/*
 * Loads each icon once, when the class is first used, from the icon pack directory named in the
 * resource bundle; every plugin GUI shares these fields.
 */
import javax.swing.ImageIcon;

/**
 * The small icons of the plugins, read from resources/iconpack/ in this plugin's jar.
 */
public class IconBank {

  static ImageIcon copy = getIcon("copy.png");
  static ImageIcon info = getIcon("info.png");
  static ImageIcon world = getIcon("world.png");
  static ImageIcon hourGlass = getIcon("hourglass.png");
  static ImageIcon warning = getIcon("warning.png");
  static ImageIcon paste = getIcon("paste.png");
  static ImageIcon previous = getIcon("previous.png");
  static ImageIcon next = getIcon("next.png");
  static ImageIcon newWindow = getIcon("newwindow.png");
  static ImageIcon help = getIcon("help.png");

  static ImageIcon getIcon(String name) {
    // The leading slash makes the path resolve from the jar root rather than from the class's
    // package.
    return new ImageIcon(IconBank.class.getResource("/" + Resources.getString("ResourcesDir") + "/" +
      Resources.getString("IconPackDir") + "/" + name));
  }
}
