/*
 * Shows an about dialog built as a vertical stack: a scrolling editor pane with a built-in
 * plain-text notice, and a panel holding one OK button. The title comes from the "slmaker"
 * resource bundle. Each time the dialog is shown, the component listener calls zaladujPlik. That
 * method tries to load help/abt.html from the current working directory into the pane; if loading
 * throws, the error is only printed. The OK button and the window close box both hide and dispose
 * the dialog. main opens it over a new frame that is never made visible.
 */
package zaku;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

public class Oprogramie extends javax.swing.JDialog  {
    
      /**
       * Filled from user.dir on every load rather than once, so the help file is looked up
       * relative to the process's current directory at the moment the dialog is shown.
       */
      String katalog_programu ="";
   
    
    /** Tworzenie nowej formatki JDialog */
    public Oprogramie(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** Wczytuje plik help/abt.html */
     public void zaladujPlik(){
             
              katalog_programu = System.getProperty("user.dir");
              System.out.println("Laduje plik about....");
      try
       {
      jEditorPane1 .setPage(new URL("file:///"+katalog_programu+java.io.File.separator+"help"+java.io.File.separator+"abt.html"));
       }catch(IOException e)
       {
         // Only IOException is caught here, and the failure goes to standard output with the full
         // path that was tried, so the dialog still opens.
         System.out.println("About1: Nie moge otworzyc dokumentu:"+"file:///"+katalog_programu+java.io.File.separator+"help"+java.io.File.separator+"abt.html");
       }   
   }//koniec metody zaladujPlik()
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        jEditorPane1 = new javax.swing.JEditorPane();
        jPanel1 = new javax.swing.JPanel();
        bok = new javax.swing.JButton();
        
        // getBundle throws MissingResourceException if the "slmaker" bundle or its "About" key
        // cannot be found, and then the dialog cannot be constructed.
        final ResourceBundle bundle = ResourceBundle.getBundle("slmaker");
        setTitle(bundle.getString("About"));
        setLocationByPlatform(true);
        // componentShown fires on every show, not only the first, so the page is reloaded each
        // time the dialog becomes visible.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

          
        // Default content, shown until zaladujPlik manages to load the HTML page.
        jEditorPane1.setText("   Optimal Shopping List Maker 1.8 "+"\n\n"+"  Copyright 2004-2006 by A. Nowak  "+" \n\n " + "This program is shareware." + "    \n" +
                " " + "You can buy full licence at" + ":   \n" +
                "       http://www.listmaker.example/OSList/buy.htm      \n\n  "+"Product homepage"+": " + " \n\n"+
                "     http://oslist.listmaker.example     ");
        // This preferred size is what pack() uses below to size the dialog.
        jEditorPane1 .setPreferredSize(new java.awt.Dimension(300, 300));
        
        jScrollPane1.setViewportView(jEditorPane1);

        getContentPane().add(jScrollPane1);

        // jPanel1MouseClicked has an empty body, so clicks on the button panel do nothing.
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });

        bok.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        bok.setLabel("  OK  ");
        bok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bokActionPerformed(evt);
            }
        });

        jPanel1.add(bok);

        getContentPane().add(jPanel1);

        // Must run after every component is added, so the computed size includes the editor pane
        // and the button row.
        pack();
    }//GEN-END:initComponents

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseClicked
    }//GEN-LAST:event_jPanel1MouseClicked

    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        zaladujPlik();
    }//GEN-LAST:event_formComponentShown

    private void bokActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bokActionPerformed
        // dispose releases the native window; a later setVisible(true) recreates it and triggers
        // componentShown, which loads the page again.
        setVisible(false); dispose(); 
    }//GEN-LAST:event_bokActionPerformed

    /** Zamykanie okna */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
         // Same hide-and-dispose path as the OK button, so closing the window and pressing OK end
         // the same way.
         setVisible(false); dispose(); 
    }//GEN-LAST:event_closeDialog

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The dialog is modal, so setVisible(true) blocks here until the user closes it; the
        // hidden owner is then released, so the program ends.
        javax.swing.JFrame wlasciciel = new javax.swing.JFrame();
        new Oprogramie(wlasciciel, true).setVisible(true);
        wlasciciel.dispose();
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bok;
    private javax.swing.JEditorPane jEditorPane1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
    
}
