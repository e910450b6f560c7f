/*
 * Table model for a fixed form of two columns and six rows over one Klasa product. Column 0 holds
 * localized field labels, and column 1 reads and writes the product's fields directly. The row
 * order is fixed as name, price, volume, units, shop and category, and getValueAt and setValueAt
 * must keep the same mapping. Edits go straight into the shared Klasa, so any holder of that
 * object sees them at once.
 */
package zaku;

import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

public class DodajTowarModel extends AbstractTableModel {
    
    Klasa towar;
    
    public DodajTowarModel (Klasa tow)
    {
        towar=tow;
    }
    
    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public int getRowCount() {
        return 6;
    }

@Override
    public boolean isCellEditable(int row, int col)
        {
            // JTable asks this before opening any editor, so the label column never gets one.
            if(col==1)                  
                return true;
            else
                return false;
        }
    @Override
    public void setValueAt(Object value, int row, int col)
        {
            String s;
            // Assumes the editor hands back a String; any other type throws ClassCastException
            // before any field is touched.
            s=(String)value;
            if(col==1)
            {
                // Rows outside 0 to 5 fall through the switch and change nothing.
                switch(row)
                {
                    case 0:
                        towar.ustaw_nazwe(s);
                        break;
                    case 1:
                        towar.ustaw_cene(s);
                        break;
                    case 2:
                        towar.ustaw_ilosc(s);
                        break;
                    case 3:
                        towar.ustaw_jednostki(s);
                        break;
                    case 4:
                        towar.ustaw_sklep(s);
                        break;
                    case 5:
                        towar.ustaw_branze(s);
                        break;                        
                }
            }            
        }

    @Override
    public Object getValueAt(int row, int col) {
    if(col==0)
    {
        switch(row)
        {
        case 0:
            return ResourceBundle.getBundle("slmaker").getString("Product_name:");
        case 1:
            return ResourceBundle.getBundle("slmaker").getString("Price:");
        case 2:
            return ResourceBundle.getBundle("slmaker").getString("Volume:_");
        case 3:
            return ResourceBundle.getBundle("slmaker").getString("Units:_");
        case 4:
            return ResourceBundle.getBundle("slmaker").getString("Shop:_");            
        case 5:
            // The category label is a literal rather than a bundle lookup, so it stays English in
            // every locale.
            return "Category";
        }
        
        // Unmatched rows yield a single space, and columns other than 0 and 1 yield an empty
        // string below.
        return " ";
    }
    if(col==1)
    {
        switch(row)
        {
        case 0:
            return towar.podaj_nazwe();
        case 1:
            return towar.podaj_cene();
        case 2:
            return towar.podaj_ilosc();
        case 3:
            return towar.podaj_jednostki();
        case 4:
            return towar.podaj_sklep();
        case 5:
            return towar.podaj_branze();            
        }
        
        return " ";
    }
    return "";
    }    
}
