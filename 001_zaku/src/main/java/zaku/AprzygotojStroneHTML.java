/*
 * Action that logs itself and calls OSList.otworz_strone_html; label and tooltip come from the
 * Make_HTML_page bundle key.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AprzygotojStroneHTML extends AbstractAction {
	OSList o;

    public AprzygotojStroneHTML(OSList oslist) {
    	this.o=oslist;
         // Among these actions it alone loads a GIF icon rather than a PNG; ImageIcon reads both
         // formats.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/internet.gif")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Make_HTML_page"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Make_HTML_page"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.otworz_strone_html();
    }
}
