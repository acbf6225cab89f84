import java.io.File;
import java.net.URISyntaxException;

/**
 * Finds the jar that holds the plugin classes.
 */
public class MySelf {

  /**
   * The decoded file-system path of that jar, for new JarFile(path) and "jar:file:" URLs.
   */
  public static String getPath() {
    try {
      return new File(MySelf.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    } catch (URISyntaxException e) {
      return null;
    }
  }
}
