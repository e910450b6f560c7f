/*
 * Ctrl+B action that logs itself and calls OSList.wyslij_bt; its label and tooltip come from the
 * BlueTooth key of the slmaker bundle.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AwyslijListeBT extends AbstractAction {
	/**
	 * Set once by the constructor; every trigger of the action forwards to this one OSList.
	 */
	OSList o;
	
    public AwyslijListeBT(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl B");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/bt.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("BlueTooth"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("BlueTooth"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.wyslij_bt();
    }
}
