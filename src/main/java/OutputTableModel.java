/*
 * Serves a fixed grid of strings to a JTable, showing only the first rowCount rows, however long
 * the rows array is.
 */
import javax.swing.table.AbstractTableModel;

/**
 * A read-only table of the first rowCount rows.
 */
public class OutputTableModel extends AbstractTableModel {

  String[][] rows;
  int rowCount;
  String[] header;

  public OutputTableModel(String[][] rows, int rowCount, String[] header) {
    this.rows = rows;
    this.rowCount = rowCount;
    this.header = header;
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getColumnCount() {
    return header.length;
  }

  public String getColumnName(int column) {
    return header[column];
  }

  public Object getValueAt(int row, int column) {
    // AbstractTableModel leaves every cell non-editable, so this lookup is the only way the table
    // reaches the data.
    return rows[row][column];
  }
}
