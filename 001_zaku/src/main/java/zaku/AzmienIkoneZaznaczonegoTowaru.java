/*
 * Swing action that logs each click and forwards it to zmienIkoneZaznaczonegoTowaru on the OSList
 * given to the constructor.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienIkoneZaznaczonegoTowaru extends AbstractAction{

    OSList o;
    
    public AzmienIkoneZaznaczonegoTowaru(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        // The tooltip reads the shorter "Change image", while the menu text names the product.
        putValue(SHORT_DESCRIPTION, "Change image");   
        putValue(NAME, "Change product image");
        this.setEnabled(true);    
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienIkoneZaznaczonegoTowaru();
    }   
}
