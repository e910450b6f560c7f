/*
 * Swing action bound to Alt+M that logs each click and calls modyfikujProdukt on the stored
 * OSList. It shows an edit-product icon and takes its text from the bundle.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class AzmienProdukt extends AbstractAction{

    OSList o;
    
    public AzmienProdukt(OSList oslist) {
        o=oslist;
        // getKeyStroke parses "alt M". The accelerator only takes effect once the action sits on a
        // menu item.
        KeyStroke kStr = KeyStroke.getKeyStroke("alt M");
        putValue(ACCELERATOR_KEY, kStr);
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/edytujtowar.png")));
        putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Edit_product"));   
        putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Edit_product"));        
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.modyfikujProdukt();
    }    
}
