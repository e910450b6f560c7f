/*
 * Action with no shortcut that logs itself and calls OSList.pokazOpcje; its text comes from the
 * Properties key of the slmaker bundle.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class ApokazOpcje extends AbstractAction {
	/**
	 * Set once in the constructor; each actionPerformed call goes to this same OSList.
	 */
	OSList o;

    public ApokazOpcje(OSList oslist) {
    	this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/properties.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Properties"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Properties"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.pokazOpcje();
    }
}
