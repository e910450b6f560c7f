/*
 * Swing action that logs each click and forwards it to zmienIkoneZaznaczonegoSklepu on the OSList
 * held since construction.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienIkoneZaznaczonegoSklepu extends AbstractAction{

    OSList o;
    
    public AzmienIkoneZaznaczonegoSklepu(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        putValue(SHORT_DESCRIPTION, "Change shop icon");   
        putValue(NAME, "Change shop icon");
        // Created disabled, so buttons bound to it ignore clicks until other code calls
        // setEnabled(true) on it.
        this.setEnabled(false);    
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienIkoneZaznaczonegoSklepu();
    }   
}
