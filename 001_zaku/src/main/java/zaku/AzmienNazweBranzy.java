/*
 * Swing action with fixed English text that logs each click and calls zmienNazweZaznaczonejBranzy
 * on the stored OSList.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienNazweBranzy extends AbstractAction {
    OSList o;
    
    public AzmienNazweBranzy(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        putValue(SHORT_DESCRIPTION, "Change category name");   
        // There is no setEnabled call here, so the action keeps AbstractAction's default enabled
        // state.
        putValue(NAME, "Change category name");        
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienNazweZaznaczonejBranzy() ;
    }    
}
