/*
 * Table model for chosen purchases. Its rows are the entries of sklep whose shop name matches a
 * shop marked as chosen in lista, so a table row index is not an index into sklep. getRowCount
 * counts those matches, and getValueAt repeats the same scan to turn a table row into an entry
 * index. Reading the units column also recomputes the total cost of every entry in sklep and
 * writes it, currency-formatted, into the cena_zakupow field. Prices and quantities are stored as
 * strings and parsed with Float, so non-numeric text throws NumberFormatException.
 */
package zaku;

import java.text.NumberFormat;

import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

//Tabela wybrane zakupy
public class ProduktWybraneZakupModel_nieurzywany extends AbstractTableModel {

    Sklep sklep;
    Lista lista;
    /**
     * Text field owned by the caller; ustaw_koszt_zakupow overwrites its text with the formatted
     * total.
     */
    JTextField cena_zakupow;
    NumberFormat nf1;

    int licznik=0;
    
    

    public ProduktWybraneZakupModel_nieurzywany(Lista li, Sklep skl, JTextField cz) {
        this.lista = li;
        this.sklep = skl;
        this.cena_zakupow=cz;
        
        // Currency format of the default locale, forced to at least two fraction digits.
        nf1 = NumberFormat.getCurrencyInstance();
        nf1.setMinimumFractionDigits(2);
    }

    public int getColumnCount() {
        // Seven columns in detailed mode; otherwise four, which hides the line price, shop name
        // and listed price columns.
        if(sklep.szczegoly())
            return 7;
        return 4;
        
    }

    public int getRowCount() {
      int poz=0;
      // Counts each pair of entry and chosen shop that matches, so an entry is counted once for
      // every chosen shop name it matches.
      for(int i=0;i<sklep.podaj_licznik();i++)
      {
       for(int j=0;j<lista.podaj_licznik_sklepow();j++)
        {
            if(lista.wybrany(j))
            {
                if(sklep.podaj_sklep(i).equals(lista.podaj_nazwe_sklepu(j)))
                    poz++; 
           
            }
         }   
      }
     return poz;
    }
    
     public boolean isCellEditable(int row, int col){
          return true; 
    }
    
    //dane wprowadzane do JTable
    public void setValueAt(Object value, int row, int col) {
        // The value is cast to String, so a non-String value throws ClassCastException. Only
        // columns 1, 2, 3 and 5 are stored; writes to other columns are ignored even though every
        // cell reports as editable. The table row is turned into an entry index as in getValueAt.
        String s = (String)value;
        int nr = 0, poz = 0;
        for(int i=0;i<sklep.podaj_licznik();i++)
            for(int j=0;j<lista.podaj_licznik_sklepow();j++)
                if(lista.wybrany(j) && sklep.podaj_sklep(i).equals(lista.podaj_nazwe_sklepu(j)) && poz++==row)
                    nr=i;
        switch (col) {
        case 1:
            sklep.ustaw_nazwe(s,nr);
            break;
        case 2:
            sklep.ustaw_ile_kupic(s,nr);
            // Refreshing the units cell makes the table read column 3 again, and that read
            // recalculates the total cost.
            fireTableCellUpdated(row,3);
            break;
        case 3:
            sklep.ustaw_jednostki(s,nr);
            break;
        case 5:
            sklep.ustaw_sklep(s,nr);
            break;
        default:
            break;
        }
    }

    public Object getValueAt(int wiersz, int col) {
        int poz=0; 
        
      int row=0;  //tutaj mam wyznaczony wiersz = "row"
      // Walks the pairs in the same order as getRowCount. For example, if entries 0 and 2 match
      // chosen shops, table row 0 maps to entry 0 and row 1 to entry 2; if no match reaches
      // wiersz, row stays 0.
      for(int i=0;i<sklep.podaj_licznik();i++)
      {
       for(int j=0;j<lista.podaj_licznik_sklepow();j++)
        {
            if(lista.wybrany(j))
            {
                if(sklep.podaj_sklep(i).equals(lista.podaj_nazwe_sklepu(j)))
                {
                    if(poz==wiersz) row=i;
                    poz++;
                }
           
            }
         }   
      }
           
                
        switch (col) {
        case 0:  //LP wiersz+1
                  return String.valueOf(wiersz+1);
        case 1:   //nazwa
            return sklep.podaj_nazwe(row);
        case 2:   //ile kupic
            // On the first read of a quantity still at "0.0", the listed amount is copied into the
            // amount to buy, so the column starts from the list's quantity.
            if(sklep.podaj_ile_kupic(row).matches("0.0"))
            {
                sklep.ustaw_ile_kupic(sklep.podaj_ilosc(row),row);
            return sklep.podaj_ilosc(row);
            }
            return sklep.podaj_ile_kupic(row);
        case 3:    //jednostki
            // Side effect: each read of this cell recomputes and writes the total into
            // cena_zakupow.
            ustaw_koszt_zakupow();
            return sklep.podaj_jednostki(row);
        case 4:    //cena = cena jednostkowa * ile kupic
            return nowa_cena_lok(row);
        case 5:   //nazwa sklepu
            return sklep.podaj_sklep(row);
        case 6:
               //cena podana na liscie
                Float ff = new Float(sklep.podaj_cene(row));
                return nf1.format(ff.floatValue());
        default:
            return " ";
        }
    }
    
    /**
     * Returns the unformatted product of unit price and quantity, for example "2.5" times "4"
     * gives "10.0", so ustaw_koszt_zakupow can parse and sum it; nowa_cena_lok computes the same
     * product but formats it as currency for display.
     */
    public String nowa_cena(int row)
    {
        String cenaJednostkStr=sklep.podaj_cene_jednostk(row);
        String ileStr=sklep.podaj_ile_kupic(row);     
        Float cenaJednostk = new Float(cenaJednostkStr);    
        Float ile = new Float(ileStr);
        float cena = cenaJednostk.floatValue();
        float ilosc = ile.floatValue();
        float wynik=0.0f;
        wynik=cena*ilosc;
        
        return String.valueOf(wynik);
    }
  
    public String nowa_cena_lok(int row)
    {
        String cenaJednostkStr=sklep.podaj_cene_jednostk(row);
        String ileStr=sklep.podaj_ile_kupic(row);     
        Float cenaJednostk = new Float(cenaJednostkStr);    
        Float ile = new Float(ileStr);
        float cena = cenaJednostk.floatValue();
        float ilosc = ile.floatValue();
        float wynik=0.0f;
        wynik=cena*ilosc;
        
        return nf1.format(wynik);
    }
    
    //uaktualnia koszt wszystkich zakupow z koncowa cena
    public void ustaw_koszt_zakupow()
    {
      Float ff;
      float f1=0.0f;
      String s ="";
      
      // Sums over every entry in sklep, not only the rows shown in the table, so entries from
      // shops that are not chosen still count toward the total.
      for(int i=0;i<sklep.podaj_licznik();i++)
      {
          s=nowa_cena(i); 
          ff=new Float(s);
          f1=f1+ff;
      }   
      cena_zakupow.setText(nf1.format(f1));
    }
 
    
}
