/*
 * Keeps an index over the output types, starting from the one saved in prefs, and writes every
 * step back to prefs so the next start opens the same layout. The buttons carry no listeners here;
 * the owner wires them to increment and decrement.
 */
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Steps through the output types. The owner adds the listeners to the buttons.
 */
public class OutputTypeChooserToolBar extends JToolBar {

  Prefs prefs;
  int numberOfTypes;
  int selected;

  JButton decrement = new JButton(IconBank.previous);
  JButton increment = new JButton(IconBank.next);
  JButton newWindow = new JButton(IconBank.newWindow);

  public OutputTypeChooserToolBar(Prefs prefs, int numberOfTypes) {
    this(prefs, numberOfTypes, true);
  }

  /**
   * The separate frame's chooser passes false and has no new-window button.
   */
  public OutputTypeChooserToolBar(Prefs prefs, int numberOfTypes, boolean withNewWindow) {
    this.prefs = prefs;
    this.numberOfTypes = numberOfTypes;
    // prefs must not be null, and the saved index is not checked against numberOfTypes.
    this.selected = prefs.lastSelectedOutputType;
    setFloatable(false);
    decrement.setToolTipText(Resources.getString("Previous"));
    increment.setToolTipText(Resources.getString("Next"));
    newWindow.setToolTipText(Resources.getString("NewWindow"));
    add(decrement);
    add(increment);
    if (withNewWindow) add(newWindow);
  }

  public int getSelected() {
    return selected;
  }

  public void increment() {
    // The index stops at the last type: with 2 types, selected stays 1. prefs is written even when
    // nothing changed.
    if (selected < numberOfTypes - 1) selected++;
    prefs.lastSelectedOutputType = selected;
  }

  public void decrement() {
    if (selected > 0) selected--;
    prefs.lastSelectedOutputType = selected;
  }
}
