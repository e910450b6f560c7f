/*
 * Keeps product records (barcode, name, shop, price, unit) in a static array of 50 slots to start,
 * indexed by the static counter licznik. main fills slot 0 by hand, then appends names read from
 * data.txt. It renames the last loaded entry from a console line and adds one more product built from console
 * input. Finally it writes the names of slots 0 to licznik back to data.txt.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class Produkt {

	String kod_kreskowy="";
	String nazwa_tow="";
	int sklep=0;
	int cena=0;
	int jednostka=0;
	int cena_jednostkowa=0;
	/**
	 * Starts at 1, so the division in cena_jednostkowa has a nonzero divisor by default.
	 */
	int ilosc=1;
	/**
	 * Index of the last filled slot of produkty, shared by every instance; main fills slot 0 while
	 * licznik is still 0.
	 */
	static int licznik=0;
	static Produkt [] produkty;
	/** The console reader of main; the new product's name is read through it too. */
	static BufferedReader konsola;
	
	/**
	 * Unit 0 divides price by quantity with integer division (250/3 gives 83), unit 1 multiplies
	 * by ten (45 gives 450), and any other unit gives 0.
	 */
	void cena_jednostkowa() {
		switch(jednostka) {
		case 0: cena_jednostkowa=cena/ilosc;
			break;
		case 1: cena_jednostkowa=cena*10;
			break;
		default: cena_jednostkowa=0;
			break;
		}
		
		
	};
	
	void nowa_nazwa() throws IOException {
		BufferedReader in=konsola;
		
		ustaw_nazwe(in.readLine());
	}
	
	void				nowa_cena() {};
	void				nowy_kod() {};
	public void			ustaw_nazwe(String naz) {
		nazwa_tow=naz;
	}
	public void			ustaw_kod(String kod) {
		kod_kreskowy=kod;
		
	}
	public void			ustaw_sklep (int skl) {
		sklep=skl;
	}
	public void			ustaw_cene (int cen) {
		cena=cen;
	}
	public void			ustaw_jednostke(int jed) {
		jednostka=jed;
	}
	public String		podaj_nazwe() {
		return nazwa_tow;
	}
	public String		podaj_kod() {
		return kod_kreskowy;
	}
	public int			podaj_sklep() {
		return sklep;
	}
	public static Produkt		nowy_produkt() throws IOException {
		Produkt p=new Produkt();
		p.nowa_nazwa();
		p.nowa_cena();
		p.nowy_kod();
		licznik++;
		return p;
	}
	void				zapisz_dane() throws IOException {
		FileWriter out=new FileWriter("data.txt");
		for (int i=0;i<=licznik;i++) {
			out.write(produkty[i].podaj_nazwe()+"\r\n");
		}
		out.close();
	}
	/**
	 * licznik rises before each store, so slot 0 survives and loaded names go to slots 1, 2 and
	 * on; an empty file adds nothing. The array grows when full, keeping a slot for the new product.
	 */
	void				wczytaj_dane() throws IOException , FileNotFoundException {
		
		BufferedReader in=new BufferedReader(new FileReader("data.txt"));
		while(in.ready()) {
		Produkt p=new Produkt();
		licznik++;
		if (licznik+1>=produkty.length) produkty=java.util.Arrays.copyOf(produkty, produkty.length*2);
		produkty[licznik]=p;
		produkty[licznik].nazwa_tow=in.readLine();
		}
		in.close();
	}
			

	public static void main(String[] args) throws IOException {
		
		produkty=new Produkt [50];
	produkty[0]=new Produkt();
	produkty[0].ustaw_kod("45677895");
	produkty[0].ustaw_sklep(45687);
	produkty[0].ustaw_nazwe("Super Dziam\u00b3ak");
	// The receiver here is slot 0, but wczytaj_dane only touches static state.
	produkty[licznik].wczytaj_dane();	
	for (int i=0;i<=licznik;i++) {
		
	}
	BufferedReader in=konsola=new BufferedReader (new InputStreamReader(System.in));
	String kom=in.readLine();
	produkty[licznik].ustaw_nazwe(kom);
	// The index licznik+1 is evaluated before nowy_produkt raises licznik, so the product lands in
	// the new last slot, which zapisz_dane then writes.
	produkty[licznik+1]=nowy_produkt();
	produkty[licznik].zapisz_dane();
	
	}

}
