/*
 * Cell renderer that draws rows 4 and 5 with the live shop and category combo boxes, the same
 * instances the editor uses, and draws every other cell as a plain label.
 */
package zaku;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DodajTowarTableRenderer extends DefaultTableCellRenderer {
    JComboBox combo_sklepy;
    JComboBox combo_branze;
    
    public DodajTowarTableRenderer(JComboBox s, JComboBox b)
    {
        combo_sklepy=s;
        combo_branze=b;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, 
                               boolean isSelected, boolean hasFocus, int row, int col) 
    {
        if(row==4)
        {
            return combo_sklepy;
        }
        if(row==5)
        {
            return combo_branze;
        }
        // Other rows fall back to the default label renderer, which shows the model's text.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
    }   
}
