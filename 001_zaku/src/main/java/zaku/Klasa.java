/*
 * Holds one shopping-list entry: its name, store, category, notes, icon and photo paths, a total
 * price for a pack of some quantity and unit, and how many units to buy. Setters take strings,
 * trim them and parse numbers, falling back to fixed values on blank or bad input. Unit price is
 * the price divided by the pack quantity, and the cost is that unit price times the amount to buy.
 * A selection flag is kept separately, and copies are made by passing each value through its
 * getter and setter pair.
 */
package zaku;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ImageIcon;

public class Klasa implements Serializable {

    final int JEST_TOWAR=0;
   final int JEST_SKLEP=1;
    final int JEST_BRANZA=2;

    int id=0;
    String nazwa_tow=" ";
    String sklep=" ";
    String branza="";
    String uwagi="";
    Sklep sklepSklep;
    String ikonaTowaruString="";
    String ikonaSklepuString="";
    String ikonaBranzyString="";
    String zdjecieTowaruString="";
    float cena_tow=0;
    float cena_jednostkowa=0;
    String jednostki=" ";
    float ilosc=0;
    float ile_kupic=0;
    public int ile_pol=4;
    /**
     * Holds one of JEST_TOWAR, JEST_SKLEP or JEST_BRANZA; it starts at 0, which equals JEST_TOWAR,
     * and wyczysc sets it back to JEST_TOWAR.
     */
    int co_to_jest=0;
    NumberFormat nf;
    boolean zaznaczony;
    String partnumber="";
    String barcode="";
    float tax=0;
    /**
     * Metoda zwraca w co "zakopana" jest klasa. Obecnie mogy byc zakopane 3 interfejsy
     * JESTTOWAR
     * JESTSKLEP
     * JESTBRANZA
     */

        public int co_to(){
           return co_to_jest;
    }
    public  String  toString() {
        return podaj_nazwe();
    }
    /**
     * The cost is ile_kupic times cena_tow/ilosc, so a price of 10 for a pack of 2 with 3 to buy
     * gives 3*5=15; while ilosc is still 0 the float division yields Infinity or NaN rather than
     * throwing.
     */
    public float podaj_ile_zaplacisz() {
        return ile_kupic*podaj_cene_jednost();
        
       }
    public String podaj_ile_zaplacisz_string(){
        return String.valueOf(ile_kupic*podaj_cene_jednost());
    
    
    
    }
public int  podaj_ile_pol() {
        return ile_pol;
     
    
    
      }

String podaj_ile_kupic() { 

      return String.valueOf(ile_kupic);

 }
/**
 * Blank or whitespace-only input counts as 0, and so does any text Float cannot parse, such as
 * "2,5"; a null argument throws on trim.
 */
void ustaw_ile_kupic(String ilek) {
    String s=ilek.trim();
    if (s.matches("")) ilek="0";
    try {
    Float licz = new Float(ilek.trim());
    ile_kupic=licz;
        } catch (NumberFormatException e) {
    ile_kupic=0;
}

 }


int podaj_id() { return id;   }
void ustaw_id(int i) { id=i;
}
void zaznacz() {
  zaznaczony=true;
}
void odznacz() {
  zaznaczony=false;
}
void zmien_stan_zaznaczenia() {
if (zaznaczony)
  zaznaczony=false;
else
  zaznaczony=true;
}
boolean czy_zaznaczony() {
  return zaznaczony;
}
String podaj_nazwe() {return    nazwa_tow; }
String podaj_uwagi() {return    uwagi; }
String podaj_branze() { return branza; }

String podaj_sklep() { return sklep; }
/**
 * Two entries match when name, quantity text and unit are equal ignoring case; because podaj_ilosc
 * reports 0 as "1.0", a quantity of 0 matches a quantity of 1.
 */
public boolean podobnyProdukt(Klasa p) {
    if (p==null) return false;
    if (this.podaj_nazwe().compareToIgnoreCase(p.podaj_nazwe())!=0) return false;
    if (this.podaj_ilosc().compareToIgnoreCase(p.podaj_ilosc())!=0) return false;
    if (this.podaj_jednostki().compareToIgnoreCase(p.podaj_jednostki())!=0) return false;
    return true;
    
}
/**
 * Funkcja porownuje cene naszego produktu z cena produktu p.
 * @return false jak nasz produkt jest tanszy od produktu p, w przeciwnym razie true.
 */
public boolean sprawdzCzyTanszy(Klasa p) {
    // Equal prices also give true; p must not be null, since its price is read directly.
    if (this.podaj_cene_float()<p.podaj_cene_float()) return false;
    return true;
}
public String podajIkoneSklepuString() {
    return ikonaSklepuString;
}
public String podajIkoneBranzyString() {
    return ikonaBranzyString;
}
public ImageIcon podajIkoneTowaru() {
   return new ImageIcon(ikonaTowaruString);
}
public String podajIkoneTowaruString() {
   return ikonaTowaruString;
}
public String podajZdjecieTowaruString() {
    return zdjecieTowaruString;
}
public void ustawZdjecieTowaru(String n) {
    zdjecieTowaruString=n.trim();
}
public void ustawIkoneSklepuString(String s) {
    ikonaSklepuString=s.trim();
}
public Sklep podajSklep() {

    try {
        return sklepSklep;
    }
    catch (Exception e) {
        this.sklepSklep=null;
        return null;
    }
}
void ustawSklep(Sklep s) {
     sklepSklep=s;
}
public boolean ustawionySklep() {

    if (this.sklepSklep!=null) return true;
   return false;
}
String podaj_jednostki() { return jednostki; }
/**
 * Uses the default locale's currency format with at least two fraction digits, so a price of 3.5
 * is shown as 3.50 in that locale's currency style.
 */
String podaj_cene_lok() {
    NumberFormat nf1=NumberFormat.getCurrencyInstance();  nf1.setMinimumFractionDigits(2);
   return String.valueOf(nf1.format(cena_tow));}
String podaj_cene() {
    return String.valueOf(cena_tow);
 }
float podaj_cene_float() {
    return cena_tow; }
float podaj_ilosc_float() {
    return ilosc; }
    /**
     * A zero quantity, which is the default, is reported as "1.0", while podaj_ilosc_float and
     * podaj_cene_jednost still see 0.
     */
    String podaj_ilosc() {
    if (ilosc==0) return "1.0";
    else
    return String.valueOf(ilosc);   }

float podaj_cene_jednost() {
    return cena_tow/ilosc;
}

String podaj_cena_jednostkowa_string() {
   
    return String.valueOf(cena_tow/ilosc);
}
/**
 * Each value is read through its getter and passed to its setter, so it is trimmed and parsed
 * again: the price goes through its string form, and a zero quantity comes back as 1. The category
 * icon is cleared and the Sklep reference is shared, not copied. Id, type, selection, part number,
 * barcode and tax keep their defaults.
 */
public Klasa  skopiuj_klase() {
        Klasa pp= new Klasa();
        pp.ustaw_nazwe(this.podaj_nazwe());
        pp.ustaw_sklep(this.podaj_sklep());
        pp.ustawSklep(this.podajSklep());
        pp.ustawIkoneSklepuString(this.podajIkoneSklepuString());
        pp.ustaw_cene(this.podaj_cene());
        pp.ustaw_jednostki(this.podaj_jednostki());
        pp.ustaw_ilosc(this.podaj_ilosc());
        pp.ustaw_branze(this.podaj_branze());
        pp.ustaw_uwagi(this.podaj_uwagi());
        pp.ustaw_ile_kupic(this.podaj_ile_kupic());
        pp.ustawIkoneBranzy("");
        pp.ustawIkoneTowaru(this.podajIkoneTowaruString());
        pp.ustawZdjecieTowaru(this.podajZdjecieTowaruString());
        System.out.println("kopiuje klase");
return pp;
}
   void ustaw_nazwe(String nazwa) {
   nazwa_tow=nazwa.trim();

}
    void ustaw_uwagi(String nazwa) {
   uwagi=nazwa.trim();

}
    void ustaw_branze(String bra) {
    branza=bra.trim();
}

    void ustaw_sklep(String nazwa) {
   sklep=nazwa.trim();
 
    }
    void ustawIkoneBranzy(String n ) {
        ikonaBranzyString=n.trim();
    
    }
    void ustawIkoneTowaru(String n) {
        ikonaTowaruString=n.trim();
    }
  
    /**
     * The comma is changed to a dot first, so "12,50" becomes "12.50". This is tried as a currency
     * amount in the default locale and, if that parse fails, as a plain Float, giving 12.5. Text
     * that neither accepts sets the price to 0.
     */
    void ustaw_cene(String cena) {
    NumberFormat nf1=NumberFormat.getCurrencyInstance();
        String s=cena.trim().replace(',', '.');
        try {
            Number samaCena;
            samaCena=nf1.parse(s);
             cena_tow=samaCena.floatValue();
        }
        catch (ParseException e) {
        // nie jest kwota w formacie waluty - proba odczytu jako zwykla liczba
        try
             { Float licz = new Float(s);
                cena_tow=licz;
             } catch (NumberFormatException ee) {
                cena_tow = 0;
                }
        }

}

      void ustaw_jednostki(String jed)
{  jednostki=jed.trim();
}
/**
 * Resets the text fields, prices, quantities and type to their starting values. Id, icons, photo,
 * store reference, selection, part number, barcode and tax are left unchanged.
 */
void wyczysc () {
nazwa_tow=" ";
sklep=" ";
branza="";
uwagi="";
cena_tow=0;
cena_jednostkowa=0;
jednostki=" ";
ilosc=0;
ile_kupic=0;
co_to_jest=JEST_TOWAR;
}

/**
 * Blank input becomes 1, and so does unparsable text, while an explicit "0" is still stored as 0.
 */
void ustaw_ilosc (String ile) {
    String s=ile.trim();
    if (s.matches("")) ile="1";

    try {
    Float licz = new Float(ile.trim());
   ilosc=licz;

    } catch (NumberFormatException e) { ilosc=1;  }

}
       
      
    public static void main(String[] args) {
      
      
    }
}
