/*
 * Action without a keyboard shortcut that logs itself and asks its OSList to create a new product
 * through nowyProdukt.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AnowyProdukt extends AbstractAction {
	OSList o;
    public AnowyProdukt(OSList oslist) {
    	this.o=oslist;
         // getResource resolves this path from the classpath root, so /icons/nowytowar.png must be
         // packaged with the classes.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/nowytowar.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("New_product"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("New_product"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.nowyProdukt();
    }
}
