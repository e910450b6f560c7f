/*
 * Context menu of a product in the shop tree, built from OSList's product actions.
 */
package zaku;

import javax.swing.JPopupMenu;

public class PopupTreeTowary extends JPopupMenu {
    public PopupTreeTowary(OSList o) {
        add(o.aDodajDoZakupow);
        addSeparator();
        add(o.aNowyProdukt);
        add(o.aZmienProdukt);
        add(o.aUsunProdukt);
        addSeparator();
        add(o.aZmienIkoneZaznaczonegoObiektu);
        add(o.aUsunIkoneZaznaczonegoObiektu);
    }
}
