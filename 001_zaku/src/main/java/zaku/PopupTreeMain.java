/*
 * Context menu of a shop or category in the tree, built from OSList's shop and category actions.
 */
package zaku;

import javax.swing.JPopupMenu;

public class PopupTreeMain extends JPopupMenu {
    public PopupTreeMain(OSList o) {
        add(o.aNowyProdukt);
        add(o.aDodajSklep);
        add(o.aDodajKlase);
        addSeparator();
        add(o.aZmienNazweSklepu);
        add(o.aZmienNazweBranzy);
        add(new AusunWskazanySklep(o));
        addSeparator();
        add(o.aZmienIkoneZaznaczonegoObiektu);
        add(o.aUsunIkoneZaznaczonegoObiektu);
    }
}
