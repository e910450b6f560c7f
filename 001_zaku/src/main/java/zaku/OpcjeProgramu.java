/*
 * Options dialog: the display, print and page settings that OSList reads from its preferences in
 * wczytaj_domyslne_ustawienia, stored under the same keys when OK is pressed; the print theme is
 * chosen in ThemeChanger.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Values flow one way: they are read from OSList's fields when the dialog is built and written
 * back only by the OK button, so closing the dialog any other way drops the edits.
 */
public class OpcjeProgramu extends JDialog {
    OSList oslist;
    JCheckBox pokazIkony, pokazNapisy, pokazSzczegoly, bezPodgladu, krotkiWydruk, czekboksy, textarea, cleartext, mailHtml;
    JTextField email;
    JComboBox rozmiar;

    public OpcjeProgramu(JFrame f, boolean modal, OSList o) {
        // The title comes from the slmaker bundle; a missing bundle or key throws
        // MissingResourceException and no dialog is built.
        super(f, ResourceBundle.getBundle("slmaker").getString("Properties"), modal);
        oslist = o;
        // Must run before the fields below are read, so the controls start from the stored
        // preferences rather than from whatever the OSList instance held.
        o.wczytaj_domyslne_ustawienia();
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        pokazIkony = pole("Show icons", o.pokaz_ikony);
        pokazNapisy = pole("Show button texts", o.pokaz_napisy);
        pokazSzczegoly = pole("Show details", o.pokaz_szczegoly);
        bezPodgladu = pole("Print without preview", o.drukujBezPodgladu);
        krotkiWydruk = pole("Always print short list", o.alwaysPrintShortList);
        czekboksy = pole("HTML page with checkboxes", o.wap_czekboksy);
        textarea = pole("HTML page with text area", o.strona_z_textarea);
        cleartext = pole("Page as plain text", o.strona_z_cleartext);
        mailHtml = pole("Mail as HTML", o.mail_w_html);
        getContentPane().add(new JLabel("E-mail:"));
        email = new JTextField(o.adres_email);
        getContentPane().add(email);
        // The items are the stored strings themselves, so zapisz can save the selected text
        // unchanged under fontsize.
        rozmiar = new JComboBox(new String[] {"default", "tiny", "mini", "small", "medium", "big"});
        // On this non-editable box, a stored value that is not in the list leaves the first item,
        // default, selected.
        rozmiar.setSelectedItem(o.printFontSize);
        getContentPane().add(rozmiar);
        JButton temat = new JButton("Print theme...");
        temat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opened with no parent window; the theme is chosen there, not saved by zapisz.
                new ThemeChanger(null, oslist).setVisible(true);
            }
        });
        getContentPane().add(temat);
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                zapisz();
                dispose();
            }
        });
        getContentPane().add(ok);
        // Sizes the dialog only after every control is added.
        pack();
    }

    /**
     * Adds each checkbox as soon as it is made, so the order of the calls in the constructor is
     * the top-to-bottom order in the dialog.
     */
    JCheckBox pole(String tekst, boolean wartosc) {
        JCheckBox c = new JCheckBox(tekst, wartosc);
        getContentPane().add(c);
        return c;
    }

    /**
     * Each boolean is saved as the text true or false; OSList is changed only through these calls,
     * never through its fields.
     */
    void zapisz() {
        oslist.zapamietaj_domyslne_ustawienia("pokazikony", "" + pokazIkony.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("pokaznapisy", "" + pokazNapisy.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("pokazszczegoly", "" + pokazSzczegoly.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("dontshowpreview", "" + bezPodgladu.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("alwaysprintshort", "" + krotkiWydruk.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("xslzczekboksami", "" + czekboksy.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("stronaztextarea", "" + textarea.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("stronazcleartext", "" + cleartext.isSelected());
        oslist.zapamietaj_domyslne_ustawienia("mailhtml", "" + mailHtml.isSelected());
        // The address is saved as typed, empty text included, without any check.
        oslist.zapamietaj_domyslne_ustawienia("domyslnyemail", email.getText());
        oslist.zapamietaj_domyslne_ustawienia("fontsize", (String) rozmiar.getSelectedItem());
    }
}
