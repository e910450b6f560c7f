/*
 * Action bound to an OSList that, when fired, logs itself and calls OSList.nowySklep; it has no
 * shortcut.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AdodajSklep extends AbstractAction {
	OSList o;

    public AdodajSklep(OSList oslist) {
		this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/nowysklep.png")));
         // The same bundle key feeds both tooltip and label, so they always read alike; a missing
         // key throws MissingResourceException during construction.
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Add_new_shop"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Add_new_shop"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
				o.nowySklep();
    }
}
