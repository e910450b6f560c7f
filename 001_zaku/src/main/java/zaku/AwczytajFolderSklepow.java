/*
 * Action that logs itself and calls OSList.wczytaj_z_wybranego; it has no shortcut and uses the
 * pusty.png icon.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AwczytajFolderSklepow extends AbstractAction {
	OSList o;

    public AwczytajFolderSklepow(OSList oslist) {
    	this.o=oslist;
        this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
        this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Open_products_collection"));
        this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Open_products_collection"));
        
   }

   public void actionPerformed(ActionEvent e) {
   	// Logs a fixed string instead of toString(), unlike most of the other actions.
   	System.out.println("Akcja: AwczytajFolderSklepow");
   	o.wczytaj_z_wybranego();
   	
    	
   }
}
