/*
 * Alt+D action that logs itself and calls OSList.usun_z_zakupow; it pairs with the Alt+A
 * add-to-list action.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AusunZZakupow extends AbstractAction {
	OSList o;

    public AusunZZakupow(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("alt D");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/usunzzakupow.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Delete_from_list"));
         // Label and tooltip share the Delete_from_list key; a missing bundle or key throws
         // MissingResourceException when the action is built.
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Delete_from_list"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.usun_z_zakupow();
    }
}
