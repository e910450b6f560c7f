/*
 * Swing action whose click logs itself to standard output and then delegates to
 * zapisz_do_wybranego on the OSList passed in, so it holds no state beyond that reference.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzapiszListyProduktowW extends AbstractAction{

    OSList o;
    
    public AzapiszListyProduktowW(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        // Name and tooltip share one bundle key, so a missing key makes getString throw while the
        // action is being built.
        putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Save_shops_in"));   
        putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Save_shops_in"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zapisz_do_wybranego();
    }    
}
