/*
 * Holds shared DataFlavor constants: a flavor for Klasa objects plus the standard string and
 * file-list flavors.
 */
package zaku;

import java.awt.datatransfer.DataFlavor;

public class drzewoDataFlavor {
	    
	    public static final DataFlavor klasaDataFlavor = new DataFlavor(Klasa.class, "SmaczekKlasy");
		   public static final DataFlavor stringFlavor = DataFlavor.stringFlavor;
		   public static final DataFlavor fileListFlavor =DataFlavor.javaFileListFlavor;
	   
	    private class klasaDataFlavor
	    {
	        }

}
