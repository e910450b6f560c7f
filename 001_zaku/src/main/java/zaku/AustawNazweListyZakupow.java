/*
 * Action with no shortcut that logs itself and calls OSList.ustawNazweListyZakupow.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AustawNazweListyZakupow extends AbstractAction {
	OSList o;

    public AustawNazweListyZakupow(OSList oslist) {
    	this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/zapisz.png")));
         // Uses the same Save_list key and zapisz.png icon as the save-list action, so both
         // controls look identical while calling different OSList methods.
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Save_list"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Save_list"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.ustawNazweListyZakupow();
    }
}
