import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * What a search plugin keeps between runs: the input text and the last output type.
 */
public class Prefs implements Serializable {

  private static final long serialVersionUID = 1L;

  int lastSelectedOutputType = 0;
  String textFieldContent = "";

  public Prefs() {}

  /**
   * A missing or unreadable file gives new Prefs.
   */
  public static Prefs loadPrefs(String file) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      return (Prefs) in.readObject();
    } catch (IOException | ClassNotFoundException | ClassCastException e) {
      return new Prefs();
    }
  }

  public static void savePrefs(Prefs prefs, String file) {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(prefs);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
