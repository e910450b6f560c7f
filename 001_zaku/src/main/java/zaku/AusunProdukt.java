/*
 * Action labelled Delete from tree, bound to the bare Delete key with no modifier, that runs three
 * OSList removal methods on one trigger.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AusunProdukt extends AbstractAction {
	OSList o;

    public AusunProdukt(OSList oslist) {
   	  this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("DELETE");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/usun.png")));
         this.putValue(SHORT_DESCRIPTION, "Delete from tree");
         this.putValue(NAME, "Delete from tree");
        
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	// The three calls run in this order: product, then shop, then category. Whether each one
    	// removes anything is decided inside OSList.
    	o.usunProdukt();
    	o.usunWskazanySklep();
    	o.usunWskazanaKategorie();
    }
		
 }
