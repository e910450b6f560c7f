/*
 * Action that logs itself and calls OSList.zapisz_wszystkie_sklepy; its text comes from the
 * Save_shops key and it has no shortcut.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AzapiszListyProduktow extends AbstractAction {
	OSList o;

    public AzapiszListyProduktow(OSList oslist) {
    	this.o=oslist;
        // Uses the pusty.png icon, shared with several actions that have no image of their own.
        this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Save_shops"));
        this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Save_shops"));
        
   }

   public void actionPerformed(ActionEvent e) {
   	System.out.println("Akcja: "+this.toString());
   	o.zapisz_wszystkie_sklepy();
   	
    	
   }
}
