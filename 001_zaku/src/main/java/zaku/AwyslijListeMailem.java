/*
 * Ctrl+E action that logs itself and calls OSList.wyslij_mailem; its text comes from the
 * Send_by_E-mail bundle key.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AwyslijListeMailem extends AbstractAction {
	OSList o;

    public AwyslijListeMailem(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl E");
         this.putValue(ACCELERATOR_KEY, kStr);
         // The icon is resolved from the classpath root when the action is built, so
         // wyslijemailem.png must be packaged under /icons.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/wyslijemailem.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Send_by_E-mail"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Send_by_E-mail"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.wyslij_mailem();
    }
}
