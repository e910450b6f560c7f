/*
 * Action that logs itself and calls OSList.wczytaj_sklep_z_wybranego; its text comes from the
 * Load_shop_data bundle key.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AwczytajWskazanySklep extends AbstractAction {
	OSList o;

    public AwczytajWskazanySklep(OSList oslist) {
    	this.o=oslist;
         // Shares nowysklep.png with the add-shop action, so only the text distinguishes the two.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/nowysklep.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Load_shop_data"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Load_shop_data"));
          
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.wczytaj_sklep_z_wybranego();
    }
}
