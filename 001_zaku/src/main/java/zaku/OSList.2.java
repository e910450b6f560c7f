/*
 * Keeps a tree of Sklep and Klasa entries in sync with `.shop` files on disk, and builds a
 * shopping-list table on top of them. The rename, icon-change and icon-reset methods act on
 * whatever node is selected in jTree1. Each one edits that node, writes the change back through
 * lista (zapisz_wszystkie_sklepy or Sklep.zapisz_do_pliku), then clears and re-selects the tree
 * path so selection events fire again. New icons are scaled, lightly blurred and written as JPEG
 * files under katalog_programu/images. wczytaj_dane loads every shop file from Katalog_Sklepow
 * plus the category XML, and nowaLista resets the table models around a fresh Sklep.
 */
package zaku;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class OSList extends JApplet
{

    TablicaSklepyModel tablicaSklepyModel;
    /**
     * Target sizes in pixels: 15 for tree icons, 50 for product pictures, 160 for the larger photo
     * shown in zdjecieProduktu.
     */
    int DOMYSLNY_ROZMIAR_IKONY_DRZEWKA = 15;
    int DOMYSLNY_ROZMIAR_OBRAZKA = 50;
    int DOMYSLNY_ROZMIAR_ZDJECIA = 160;
    String PLIK_Z_BRANZAMI = "oslistcategories.xml";
    /**
     * Suffix used both by filter_fileSklepy to pick shop files and to build each shop's file name
     * from its name.
     */
    String ROZSZERZENIE = ".shop";
    String katalog_programu = ".";
    boolean pokaz_szczegoly = false;
    /**
     * Set when a product icon changes, and cleared only when zapisz_wszystkie_sklepy gets a result
     * of 0 or less from lista.
     */
    boolean zmiany = false;
    /**
     * Not assigned in its declaration, but every icon-change method calls nextInt on it, so it
     * must be set before those run.
     */
    Random ran;
    Lista lista;
    DrzewkoZakupModel modelDrzewka;
    Sklep zakupy;
    TablicaZakupModel modelTablicy;
    String Katalog_Sklepow = ".";
    String nazwa_listy_zakupow = "jakas_nazwa";
    JButton zdjecieProduktu;
    /**
     * Accepts any path whose name ends with ROZSZERZENIE, whatever its case or whether it is a
     * directory; wczytaj_dane checks isFile separately.
     */
    FileFilter filter_fileSklepy = new FileFilter()
    {

        public boolean accept(File pathname)
        {
            if (pathname.getName().endsWith(ROZSZERZENIE))
            {
                return true;
            }
            return false;
        }
    };
    private JTable jTable1;
    protected JTree jTree1;
    JLabel nazwa_zakupow = new JLabel(
            ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));

    JTextField cena_zakupow = new JTextField("0.0");

    public void resetujIkoneZaznaczonegoSklepu()
    {
        // The cast assumes the selection is a Sklep; a Klasa or an empty selection makes this
        // throw.
        Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(skl.podajIkoneSklepuString()).delete();
        // The photo file is deleted only if the icon file was deleted first, so a missing icon
        // leaves the photo on disk.
        if (skasowane)
        {
            skasowane = new File(skl.podajZdjecieSklepu()).delete();
        }
        skl.ustawIkoneSklepuString("");
        skl.ustawZdjecieSklepu("");
        this.zapisz_wszystkie_sklepy();
        // Clearing and re-setting the same path fires selection events twice, so code reacting to
        // selection redraws with the emptied icon.
        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
    }

    public void resetujIkoneZaznaczonejBranzy()
    {
        Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(skl.podajIkoneBranzyString()).delete();
        if (skasowane)
        {
            skasowane = new File(skl.podajZdjecieBranzy()).delete();
        }
        skl.ustawIkoneBranzyString("");
        skl.ustawZdjecieBranzy("");
        // Empties the stored settings under the "###" and "####" keys for this category name as
        // well as the fields on the node.
        this.zapamietaj_domyslne_ustawienia("###" + skl.podajBranzeSklepu(), "");
        this.zapamietaj_domyslne_ustawienia("####" + skl.podajBranzeSklepu(), "");

        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
    }

    public void resetujIkoneZaznaczonegoTowaru()
    {
        Klasa kl = (Klasa) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(kl.podajIkoneTowaruString()).delete();
        if (skasowane)
        {
            skasowane = new File(kl.podajZdjecieTowaruString()).delete();
        }
        kl.ustawZdjecieTowaru("");
        // Products fall back to the images/empty.png placeholder instead of an empty string,
        // unlike shops and categories.
        kl.ustawIkoneTowaru(this.katalog_programu + "/images/empty.png");
        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
        this.zapisz_wszystkie_sklepy();
    }

    public void zmienNazweZaznaczonegoSklepu()
    {
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
            String nowa_nazwa = javax.swing.JOptionPane.showInputDialog(
                    ResourceBundle.getBundle("slmaker").getString("Enter_new_shop_name"), skl.podajNazweSklepu());
            // A cancelled dialog returns null and leaves the shop and its file untouched.
            if (nowa_nazwa != null)
            {
                new File(".");
                // The old file path must be built before the rename, because the file name is
                // derived from the current shop name.
                String s = Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE;
                skl.ustaw_nazwe_sklepu(nowa_nazwa);
                // The old file is removed and the shop rewritten under the new name; wczytaj_dane
                // then reloads all shops so the tree reflects the rename.
                lista.usun_plik(s);
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                wczytaj_dane();
                TreePath tp = this.jTree1.getSelectionPath();
                this.jTree1.clearSelection();
                this.jTree1.setSelectionPath(tp);
            }
        }
    }
/* Wybierz ikone dla zaznaczonego drzewka */

    public void zmienIkoneZaznaczonegoSklepu()
    {
        String sciezkaPliku = "";
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();

            JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
            fc.setFileFilter(this.filter_graficzne);
            fc.setDialogTitle("Select new icon for shop");

            int returnVal = fc.showOpenDialog(fc);
            if (returnVal == JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                boolean skasowane = new File(skl.podajIkoneSklepuString()).delete();
                if (skasowane)
                {
                    skasowane = new File(skl.podajZdjecieSklepu()).delete();
                }

                // A single random suffix from 0 to 9999 is shared by the icon and the photo, so
                // both files of one change carry the same number.
                int wartoscLosowa = ran.nextInt(10000);

                sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "shop000_" + wartoscLosowa, skl, DOMYSLNY_ROZMIAR_IKONY_DRZEWKA);
                skl.ustawIkoneSklepuString(sciezkaPliku);
                // The shop file is written after each image so the saved record holds the icon
                // path and then the photo path.
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "shop100_" + wartoscLosowa, skl, DOMYSLNY_ROZMIAR_ZDJECIA);
                skl.ustawZdjecieSklepu(sciezkaPliku);
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                // Each child of the shop gets the new small icon path, so entries under it show
                // the same shop icon.
                for (int i = 0; i < skl.podaj_licznik(); i++)
                {
                    skl.podaj_klase_numer(i).ustawIkoneSklepuString(skl.podajIkoneSklepuString());
                }
                TreePath tp = this.jTree1.getSelectionPath();
                this.jTree1.clearSelection();
                this.jTree1.setSelectionPath(tp);
            }
        }
    }

    public void zmienNazweZaznaczonejBranzy()
    {
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep bra = (Sklep) jTree1.getLastSelectedPathComponent();
            if (bra.czy_branza())
            {
                String nowa_nazwa = javax.swing.JOptionPane.showInputDialog("Type new category", bra.podajBranzeSklepu());
                if (nowa_nazwa != null)
                {
                    bra.ustaw_nazwe_branzy(nowa_nazwa);
                    // Every entry under the category gets the new name by index, before saving,
                    // rebuilding categories and refreshing the whole tree structure.
                    for (int i = 0; i < bra.podaj_licznik(); i++)
                    {
                        bra.ustaw_branze(nowa_nazwa, i);
                    }
                    this.zapisz_wszystkie_sklepy();
                    lista.zbuduj_branze();
                    modelDrzewka.fireTreeStructureChanged(lista);
                }
            }
        }
    }

    public void zmienIkoneZaznaczonejBranzy()
    {
        String sciezkaPliku = "";
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep bra = (Sklep) jTree1.getLastSelectedPathComponent();
            if (bra.czy_branza())
            {
                JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
                fc.setFileFilter(this.filter_graficzne);
                fc.setDialogTitle("Select new icon for category");

                int returnVal = fc.showOpenDialog(fc);
                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    File file = fc.getSelectedFile();
                    boolean skasowane = new File(bra.podajIkoneBranzyString()).delete();
                    if (skasowane)
                    {
                        skasowane = new File(bra.podajZdjecieBranzy()).delete();
                    }

                    int wartoscLosowa = ran.nextInt(10000);

                    sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "class000_" + wartoscLosowa, bra, DOMYSLNY_ROZMIAR_IKONY_DRZEWKA);
                    ImageIcon ikona = new ImageIcon(sciezkaPliku);
                    if (ikona == null)
                    {
                        return;
                    }
                    bra.ustawIkoneBranzyString(sciezkaPliku);
                    // From here sciezkaPliku holds the 160-pixel photo path, and that is the path
                    // the loop below hands to each entry through ustawIkoneBranzy.
                    sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "class100_" + wartoscLosowa, bra, DOMYSLNY_ROZMIAR_ZDJECIA);
                    bra.ustawZdjecieBranzy(sciezkaPliku);
                    for (int i = 0; i < bra.podaj_licznik(); i++)
                    {
                        bra.podaj_klase_numer(i).ustawIkoneBranzy(sciezkaPliku);
                    }
                    this.zapisz_wszystkie_sklepy();
                    TreePath tp = this.jTree1.getSelectionPath();
                    this.jTree1.clearSelection();
                    this.jTree1.setSelectionPath(tp);
                }
            }
        }
    }

    public void zmienIkoneZaznaczonegoTowaru()
    {
        if (this.jTree1.getLastSelectedPathComponent() instanceof Klasa)
        {
            jTree1.getSelectionPath().getParentPath();
            Klasa kl = (Klasa) this.jTree1.getLastSelectedPathComponent();
            this.zmienIkoneTowaru(kl);
            this.ustawObrazekTowaru(kl.podajZdjecieTowaruString());
            // Marks unsaved changes before saving; a save with a result of 0 or less clears the
            // flag again.
            this.zmiany = true;
            this.zapisz_wszystkie_sklepy();
        }
    }

    public void zmienIkoneTowaru(Klasa kl)
    {

        String sciezkaPliku = "";
        JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
        fc.setFileFilter(this.filter_graficzne);
        fc.setDialogTitle("Select new icon for product");

        // The chooser is passed as its own parent, so the dialog has no owning applet window.
        int returnVal = fc.showOpenDialog(fc);
        // Sets user.dir back to katalog_programu whether the dialog was approved or cancelled.
        System.setProperty("user.dir", this.katalog_programu);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            boolean skasowane = new File(kl.podajIkoneTowaruString()).delete();
            if (skasowane)
            {
                skasowane = new File(kl.podajZdjecieTowaruString()).delete();
            }
            int wartoscLosowa = ran.nextInt(10000);
            // Produces the 50-pixel picture first and then the 160-pixel photo from the same
            // source file, both with the same random suffix.
            sciezkaPliku = przygotujIkoneDlaTowaru(file.getAbsolutePath(), DOMYSLNY_ROZMIAR_OBRAZKA, "prod000_" + wartoscLosowa, kl);
            ImageIcon ikona = new ImageIcon(sciezkaPliku);
            if (ikona == null)
            {
                return;
            }
            kl.ustawIkoneTowaru(sciezkaPliku);
            sciezkaPliku = przygotujIkoneDlaTowaru(file.getAbsolutePath(), DOMYSLNY_ROZMIAR_ZDJECIA, "prod100_" + wartoscLosowa, kl);
            kl.ustawZdjecieTowaru(sciezkaPliku);
        }
    }

    public void ustawObrazekSklepu(String n)
    {
        zdjecieProduktu.setIcon(new ImageIcon(n));
    }

    public void ustawObrazekTowaru(String n)
    {
        zdjecieProduktu.setIcon(new ImageIcon(n));
    }

    String tylkoAlfanumeric(String s)
    {
        // Drops every character outside ASCII letters and digits, e.g. "Bread & Milk" becomes
        // "BreadMilk", so names can go into file names.
        return s.replaceAll("[^a-zA-Z0-9]", "");
    }

    public String przygotujIkoneDlaTowaru(String n, int rozmiar, String przedrostek, Klasa kl)
    {
        int newWidth = rozmiar;
        // Keeps the source extension including its dot; a path with no dot makes substring throw.
        // The bytes written are JPEG whatever this extension is.
        String rozszerzenie = n.substring(n.lastIndexOf('.'));
        // Example: prefix "prod000_42", shop "Big Shop", product "Tea" and source "a.png" give
        // katalog_programu/images/prod000_42BigShop_Tea.png.
        String docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + this.tylkoAlfanumeric(kl.podaj_sklep()) + "_" + this.tylkoAlfanumeric(kl.podaj_nazwe()) + rozszerzenie;
        ImageIcon ii = new ImageIcon(n);
        Image i = ii.getImage();
        Image resizedImage = null;

        new File(n);
        int iWidth = i.getWidth(null);
        int iHeight = i.getHeight(null);
        // The longer side is scaled to rozmiar and the other kept in proportion with integer
        // division. With rozmiar 50, a 400x300 image gives 50x37 (50*300/400), and a 300x400 image
        // gives 37x50.
        if (iWidth > iHeight)
        {
            resizedImage = i.getScaledInstance(newWidth, (newWidth * iHeight) / iWidth, Image.SCALE_SMOOTH);
        } else
        {
            resizedImage = i.getScaledInstance((newWidth * iWidth) / iHeight, newWidth, Image.SCALE_SMOOTH);
        }
        // Wrapping the scaled image in an ImageIcon waits for it to load, so the width and height
        // read next are real and not -1.
        Image temp = new ImageIcon(resizedImage).getImage();
        BufferedImage bufferedImage = new BufferedImage(temp.getWidth(null), temp.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = bufferedImage.createGraphics();
        // The white fill sits under the drawn image, so transparent areas become white in the RGB
        // result.
        g.setColor(Color.white);
        g.fillRect(0, 0, temp.getWidth(null), temp.getHeight(null));
        g.drawImage(temp, 0, 0, null);
        g.dispose();
        float softenFactor = 0.05f;
        // The centre weight is 0.8 and each of the four neighbours 0.05, so the weights sum to 1
        // and overall brightness is unchanged while edges soften slightly.
        float[] softenArray = {0, softenFactor, 0, softenFactor, 1 - (softenFactor * 4), softenFactor, 0, softenFactor, 0};
        Kernel kernel = new Kernel(3, 3, softenArray);
        // EDGE_NO_OP copies the one-pixel border unfiltered, since the 3x3 kernel cannot be
        // centred there.
        ConvolveOp cOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
        bufferedImage = cOp.filter(bufferedImage, null);
        try
        {
            FileOutputStream out = new FileOutputStream(docelowaNazwa);
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImage);
            // Quality 1.0 is the highest the JPEG encoder allows.
            param.setQuality(1.0f, true);
            encoder.setJPEGEncodeParam(param);
            encoder.encode(bufferedImage);
            out.close();
        } catch (FileNotFoundException e)
        {
            System.out.println("FileNotFoundException: " + e.getMessage());
        } catch (IOException e)
        {
            System.out.println("IOException: " + e.getMessage());
        }
        System.out.println("Obrazek zapisany w: " + docelowaNazwa);
        return docelowaNazwa;
    }

    public String przygotujIkoneDlaDrzewka(String n, String przedrostek, Sklep s, int rozmiar)
    {
        int newWidth = rozmiar;
        String rozszerzenie = n.substring(n.lastIndexOf('.'));
        String docelowaNazwa = "";
        if (s.czy_branza())
        {
            // Categories are named after the category and shops after the shop name, both used
            // unfiltered, so spaces or separators in the name end up in the path.
            docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + s.podajBranzeSklepu() + rozszerzenie;
        } else
        {
            docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + s.podajNazweSklepu() + rozszerzenie;
        }
        ImageIcon ii = new ImageIcon(n);
        Image i = ii.getImage();
        Image resizedImage = null;

        new File(n);
        int iWidth = i.getWidth(null);
        int iHeight = i.getHeight(null);
        // Unlike product images, the width is always set to rozmiar whatever the orientation. With
        // rozmiar 15, a 300x400 image becomes 15x20.
        resizedImage = i.getScaledInstance(newWidth, (newWidth * iHeight) / iWidth, Image.SCALE_SMOOTH);
        Image temp = new ImageIcon(resizedImage).getImage();
        BufferedImage bufferedImage = new BufferedImage(temp.getWidth(null), temp.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = bufferedImage.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, temp.getWidth(null), temp.getHeight(null));
        g.drawImage(temp, 0, 0, null);
        g.dispose();
        float softenFactor = 0.05f;
        float[] softenArray = {0, softenFactor, 0, softenFactor, 1 - (softenFactor * 4), softenFactor, 0, softenFactor, 0};
        Kernel kernel = new Kernel(3, 3, softenArray);
        ConvolveOp cOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
        bufferedImage = cOp.filter(bufferedImage, null);
        try
        {
            FileOutputStream out = new FileOutputStream(docelowaNazwa);
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImage);
            param.setQuality(1.0f, true);
            encoder.setJPEGEncodeParam(param);
            encoder.encode(bufferedImage);
            out.close();
        } catch (FileNotFoundException e)
        {
            System.out.println("FileNotFoundException: " + e.getMessage());
        } catch (IOException e)
        {
            System.out.println("IOException: " + e.getMessage());
        }
        System.out.println("Obrazek zapisany w: " + docelowaNazwa);
        return docelowaNazwa;
    }

    public int zapisz_wszystkie_sklepy()
    {
        new File(".");
        // A positive result from lista is passed back and leaves zmiany set. The category XML is
        // written whether or not the shop save succeeded.
        int wynik = lista.zapiszWszystkieSklepy(Katalog_Sklepow, ROZSZERZENIE);
        lista.zapiszKategorieDoPlikuXML(this.katalog_programu + "/" + this.PLIK_Z_BRANZAMI);
        if (wynik > 0)
        {
            return wynik;
        } else
        {
            this.zmiany = false;
            return 0;
        }
    }

    public void nowaLista()
    {
        // Each new list starts with a fresh Sklep, so items from the previous list are dropped
        // from both table models.
        zakupy = new Sklep();
        zakupy.ustaw_nazwe_zakupow(nazwa_listy_zakupow);
        modelTablicy = new TablicaZakupModel(lista, zakupy, cena_zakupow);
        jTable1.setModel(modelTablicy);
        if (!pokaz_szczegoly)
        {
            modelTablicy.ustaw_szczeguly(false);
        }
        // Firing a structure change rebuilds the columns, so it has to come before
        // nazwy_kolumn_tablicy sets their names.
        modelTablicy.fireTableStructureChanged();

        nazwy_kolumn_tablicy();

        // The shops table gets the same Sklep and table model, so both views work on one shopping
        // list.
        tablicaSklepyModel.ustaw_sklep(zakupy);
        tablicaSklepyModel.ustaw_tablice_zakupow(modelTablicy);


        nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_")
                + nazwa_listy_zakupow);
        // The total field is emptied, not reset to its initial "0.0".
        cena_zakupow.setText("");

    }

    public void wczytaj_dane()
    {

        int udane = 0;
        String s = "";
        File katalog = new File(Katalog_Sklepow);
        // Katalog_Sklepow may name a single shop file or a directory; anything else reports
        // failure and returns before categories are loaded or the path is stored.
        if (katalog.isFile())
        {
            lista.dodaj_sklep(Katalog_Sklepow);
        } else if (katalog.isDirectory())
        {
            File[] lista_plikow = katalog.listFiles(filter_fileSklepy);
            for (int i = 0; i < lista_plikow.length; i++)
            {
                if (lista_plikow[i].isFile())
                {
                    s = lista_plikow[i].getName();
                    // The shop name is the file name without its suffix, e.g. "Corner.shop" gives
                    // "Corner".
                    String naz = s.substring(0, s.lastIndexOf(ROZSZERZENIE));
                    if (naz != null)
                    {
                        lista.dodaj_sklep(katalog + File.separator + lista_plikow[i].getName(), naz);
                    }
                }
            }
        } else
        {
            nie_udalo_sie_otworzyc_pliku();
            return;
        }



        // Categories are read only after all shops are added, and zbuduj_branze then groups the
        // loaded shops before the tree is told its whole structure changed.
        lista.wczytajListeKategorii(this.katalog_programu + "/" + this.PLIK_Z_BRANZAMI);
        lista.zbuduj_branze();
        modelDrzewka.fireTreeStructureChanged(lista);
        // Stores the shop location under the "katalogsklepow" key only after a successful load.
        zapamietaj_domyslne_ustawienia("katalogsklepow", Katalog_Sklepow);
    }

    String wczytaj_domyslne_ustawienia(String co)
    {
        Preferences prefs = Preferences.userNodeForPackage(zaku.OSList.class);
        // Returns "." when the key has never been stored.
        return prefs.get(co, ".");
    }
}
