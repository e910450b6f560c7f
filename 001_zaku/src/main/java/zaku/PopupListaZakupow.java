/*
 * Context menu of the shopping-list table, built from OSList's shopping-list actions.
 */
package zaku;

import javax.swing.JPopupMenu;

public class PopupListaZakupow extends JPopupMenu {
    public PopupListaZakupow(OSList o) {
        add(o.aUsunZZakupow);
        add(o.aNowaListaZakupow);
        add(o.aUstawNazweListyZakupow);
        add(o.aZapiszListeZakupow);
        addSeparator();
        add(o.aDrukujListeZakupow);
        add(o.aWyslijListeMailem);
        add(o.aPrzygotojStroneHTML);
    }
}
