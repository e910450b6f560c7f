/*
 * Action without a shortcut that logs itself and calls OSList.zapiszListeZakupowJako; its label
 * and tooltip use the Save_list_as key.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AzapiszListeZakupowJako extends AbstractAction {
	OSList o;

    public AzapiszListeZakupowJako(OSList oslist) {
    	this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
         // Each bundle lookup throws MissingResourceException from the constructor if the slmaker
         // bundle or the key is missing.
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Save_list_as"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Save_list_as"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.zapiszListeZakupowJako();
    }
}
