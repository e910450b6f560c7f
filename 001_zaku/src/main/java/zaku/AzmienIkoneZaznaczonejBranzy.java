/*
 * Swing action that logs each click and forwards it to zmienIkoneZaznaczonejBranzy on the OSList
 * it was built with. Its text is fixed English rather than taken from the resource bundle, and it
 * starts enabled.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienIkoneZaznaczonejBranzy extends AbstractAction{

    OSList o;
    
    public AzmienIkoneZaznaczonejBranzy(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        putValue(SHORT_DESCRIPTION, "Change category icon");   
        putValue(NAME, "Change category icon");
        this.setEnabled(true);    
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienIkoneZaznaczonejBranzy();
    }   
}
