/*
 * Swing action for a "Change image" command that keeps the given OSList and, on each click, logs
 * itself and calls zmienIkoneZaznaczonegoObiektu.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AzmienIkoneZaznaczonegoObiektu extends AbstractAction{

    OSList o;
    
    public AzmienIkoneZaznaczonegoObiektu(OSList oslist) {
        o=oslist;
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        putValue(SHORT_DESCRIPTION, "Change image");   
        putValue(NAME, "Change image");
        // Enabled from the start, so its menu item or button is usable as soon as it is created.
        this.setEnabled(true);    
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("Akcja: "+toString());
        o.zmienIkoneZaznaczonegoObiektu();
    }   
}
