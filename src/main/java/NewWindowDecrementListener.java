/*
 * On the detached window's decrement button, steps that window's own chooser down and swaps in the
 * matching output, taken from ResultManager's new-window cache or built on first use.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewWindowDecrementListener implements ActionListener {

  private final BorderLayout borderLayout;
  private final OutputTypeChooserToolBar typeChooser;
  private final ResultManager resultManager;

  NewWindowDecrementListener(ResultManager resultManager, OutputTypeChooserToolBar typeChooser, BorderLayout borderLayout) {
    this.resultManager = resultManager;
    this.typeChooser = typeChooser;
    this.borderLayout = borderLayout;
  }

  public void actionPerformed(ActionEvent e) {
    typeChooser.decrement();
    Component comp = resultManager.outputFactory(typeChooser, true);
    // Index 0 is where showOutputInNewWindow put the output, so this leaves the toolbar at SOUTH
    // in place.
    resultManager.newWindow.getContentPane().remove(0);
    resultManager.newWindow.getContentPane().add(comp, borderLayout.CENTER, 0);
    resultManager.newWindow.validate();
    resultManager.newWindow.repaint();
  }
}
