/*
 * Copies the text of the table cell under a stored point to the clipboard, reading the table
 * through the TablePopup that created this listener.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClipboardCopyListener implements ActionListener {

  private final Point p;
  private final ResultManager.TablePopup popup;

  ClipboardCopyListener(ResultManager.TablePopup popup, Point p) {
    this.popup = popup;
    this.p = p;
  }

  public void actionPerformed(ActionEvent e) {
    int column = popup.table.columnAtPoint(p);
    int row = popup.table.rowAtPoint(p);
    ClipboardUtils.setClipboard(popup.table.getModel().getValueAt(row, column).toString());
  }
}
