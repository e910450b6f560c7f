/*
 * Table of the loaded shops for the list's filter options: column 0 marks a shop as chosen
 * (Lista.ustaw_wybrany), column 1 shows its name. Changing a mark re-applies the filter that
 * zakupy holds, so "only marked shops" and "lowest price in marked shops" follow the choice.
 */
package zaku;

import java.util.ResourceBundle;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;

public class TablicaSklepyModel extends AbstractTableModel {
    JTree drzewo;
    Lista lista;
    TablicaZakupModel modelTablicy;
    Sklep zakupy;

    public TablicaSklepyModel(JTree d, Lista l, TablicaZakupModel m, Sklep z) {
        drzewo = d;
        lista = l;
        modelTablicy = m;
        zakupy = z;
    }

    public void ustaw_sklep(Sklep z) {
        zakupy = z;
    }

    public void ustaw_tablice_zakupow(TablicaZakupModel m) {
        modelTablicy = m;
    }

    /** The names come from getColumnName, also after a structure change; this narrows column 0. */
    public void nazwy_kolumn(JTable t) {
        t.getColumnModel().getColumn(0).setMaxWidth(60);
    }

    public int getRowCount() {
        return lista.podaj_licznik_sklepow();
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int col) {
        return ResourceBundle.getBundle("slmaker").getString(col == 0 ? "Selected" : "Shop");
    }

    public Class getColumnClass(int col) {
        return col == 0 ? Boolean.class : String.class;
    }

    public boolean isCellEditable(int row, int col) {
        return col == 0;
    }

    public Object getValueAt(int row, int col) {
        if (col == 0) return Boolean.valueOf(lista.wybrany(row));
        return lista.podaj_nazwe_sklepu(row);
    }

    public void setValueAt(Object value, int row, int col) {
        lista.ustaw_wybrany(row, ((Boolean) value).booleanValue());
        if (zakupy.jaki_filtr() != 0) {
            modelTablicy.zakoncz_filtr();
            modelTablicy.zainicjuj_filtr(lista);
            modelTablicy.fireTableDataChanged();
        }
    }
}
