/*
 * Two-column, six-row table model for the product currently selected in the tree. Column 0 holds
 * labels, and column 1 holds the selected Klasa's name, price, quantity, units, shop and category.
 * Each read and write looks up the tree selection anew, so the table follows the selection without
 * any stored state. No cell is editable, so setValueAt runs only when it is called directly. It
 * writes into the selected product and, for shop and category, updates lista and tells the tree
 * model that its structure changed.
 */
package zaku;

import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;

    public class TablicaWlasciwosciProduktuModel extends AbstractTableModel {

        Klasa towar;
        Lista lista;
        JTree drzewo;
        DrzewkoZakupModel mo;
        NumberFormat nf1;

        /**
         * The tree's model is cast to DrzewkoZakupModel only when a structural change is fired;
         * with any other model class, that cast throws ClassCastException.
         */
        public TablicaWlasciwosciProduktuModel(JTree drze, Lista lis) {
            this.lista=lis;
            this.drzewo=drze;
            nf1 = NumberFormat.getCurrencyInstance();
        }

        public int getColumnCount() {
            return 2;
        }

        public int getRowCount() {
            // Fixed at six rows, matching cases 0 to 5 in getValueAt and setValueAt.
            return 6;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public void setValueAt(Object value, int row, int col) {
            
            String s = (String) value;

            // If nothing is selected, or the selected node is not a Klasa, the write is silently
            // dropped.
            if (col == 1 && drzewo.getLastSelectedPathComponent()  instanceof Klasa) {
               
               towar = (Klasa)drzewo.getLastSelectedPathComponent();
                
                switch (row) {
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
                        // The shop is set before the product is removed from lista and added
                        // again, so the re-added product carries its new shop. The tree is then
                        // told that everything under lista changed.
                        towar.ustaw_sklep(s);
                        //przeslac do Jtree 
                        lista.usun_towar(towar);
                        lista.dodaj_nowy_towar(towar);
                        mo=(DrzewkoZakupModel)drzewo.getModel();
                        mo.fireTreeStructureChanged(lista);
                        break;
                    case 5:
                        // After the category changes, lista rebuilds its categories, and the tree
                        // is refreshed from lista in the same way as a shop change.
                        towar.ustaw_branze(s);
                        lista.zbuduj_branze();
                        mo=(DrzewkoZakupModel)drzewo.getModel();
                        mo.fireTreeStructureChanged(lista);
                        
                        break;
                    default:
                        break;
                }
            }
        }

        public Object getValueAt(int row, int col) {

         // Column 1 gets values only while a Klasa is selected; otherwise control falls through to
         // the label check, and column 1 ends at null.
         if (drzewo.getLastSelectedPathComponent()  instanceof Klasa && col == 1) {
            switch (row) {
                case 0:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                return towar.podaj_nazwe();
                case 1:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                // The price is returned in its locale form, not as the raw stored string.
                return towar.podaj_cene_lok();
                case 2:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                return towar.podaj_ilosc();
                case 3:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                return towar.podaj_jednostki();
                case 4:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                return towar.podaj_sklep();
                case 5:
                towar = (Klasa)drzewo.getLastSelectedPathComponent();
                return towar.podaj_branze();
                default:
              
            }
         }
        
            if (col==0) {
                switch (row) {
                    case 0:
                        // Labels are fetched from the "slmaker" bundle on every read, and a
                        // missing key throws MissingResourceException; row 5's label is a fixed
                        // English string instead.
                        return ResourceBundle.getBundle("slmaker").getString("Product:");
                    case 1:
                        return ResourceBundle.getBundle("slmaker").getString("Price:");
                    case 2:
                        return ResourceBundle.getBundle("slmaker").getString("Quantity:_");
                    case 3:
                        return ResourceBundle.getBundle("slmaker").getString("Units:_");
                    case 4:
                        return ResourceBundle.getBundle("slmaker").getString("Shop:_");
                    case 5:
                        return "Category";
                    
                    default:
            
            
                }
            }
            // Reached for column 1 when no product is selected, and for any row outside 0 to 5, so
            // the table shows an empty cell.
            return null;
        }
    }
