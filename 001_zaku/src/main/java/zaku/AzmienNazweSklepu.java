/*
 * Swing action that logs each click and calls zmienNazweZaznaczonegoSklepu on the stored OSList.
 * It is built disabled, so it stays inert until other code enables it.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienNazweSklepu extends AbstractAction {
    OSList o;
    
    public AzmienNazweSklepu(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        // The tooltip and the menu text use two different bundle keys, so both must exist in
        // slmaker.
        putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Change_selected_shop_name"));   
        putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Change_shop_name"));
        this.setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienNazweZaznaczonegoSklepu() ;
    }    
}
