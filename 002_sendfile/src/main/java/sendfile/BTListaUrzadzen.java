/*
 * Builds a Swing combo box that fills itself with nearby Bluetooth devices and sends a file to the
 * chosen one over OBEX. The constructor starts a general inquiry at once. The stack then calls
 * deviceDiscovered for each device, which adds its name to the combo and its address to adresy at
 * the same index. It finally calls inquiryCompleted, which asks the owning Ramka to enable
 * sending. wyslijPlik maps the selected index back to an address and pushes the file named by
 * nazwaListy; ustawProgressBar must be called before any callback arrives.
 */
package sendfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.obex.ClientSession;
import javax.obex.HeaderSet;
import javax.obex.Operation;
import javax.obex.ResponseCodes;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

public class BTListaUrzadzen extends JComboBox implements DiscoveryListener {

    /**
     * Owning frame; told to enable sending after the inquiry, and told of failure when a send
     * throws.
     */
    Ramka ramka;
    int aktElement = 0, licznik = 0;
    JProgressBar pasekPostepu;
    String nazwaUrzadzenia = "", nazwaListy = "Default";
    /**
     * Slot i holds the address of combo item i. urzadzenia starts with six slots and adresy with
     * thirteen; dodajUrzadzenie grows each when it is full.
     */
    String[] adresy = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
    LocalDevice lokalneUrzadzenie;
    RemoteDevice remoteDevice = null;
    RemoteDevice[] urzadzenia = {null, null, null, null, null, null};
    /**
     * True from a successful startInquiry until inquiryCompleted; keeps a second inquiry from
     * starting.
     */
    boolean inquiring;
    public static final UUID[] uuidy = { new UUID(256L) };
    
    public BTListaUrzadzen() {
        super();
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /**
     * nazwal becomes the path of the file to send. startInquiry runs whatever initBT returns, and
     * the list stays disabled until Ramka re-enables it.
     */
    public BTListaUrzadzen(String nazwal, Ramka r) {
        super();
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            System.out.println("cannot find valid uimanager class");
        }
        nazwaListy = nazwal;
        ramka = r;
        initBT();
        startInquiry();
        setEnabled(false);
    }

    /**
     * Returns 1 when the local device cannot be obtained: dialog code 1 for a stack state error,
     * 100 for a runtime error. Any other exception shows code 0 and still returns 0.
     */
    public int initBT() {
        // Get the local device
        try {
            lokalneUrzadzenie = LocalDevice.getLocalDevice();
        } catch (BluetoothStateException e) {
            System.err.println("Cannot get local device: " + e);
            nieWidzeBluetooth(1);
            return 1;
        } catch (RuntimeException e) {
            System.err.println("Nie moge znalezc stosu bluetooth: " + e);
            nieWidzeSoftBluetooth(100);
            return 1;
        } catch (Exception e) {
           System.err.println("Nie moge zainicjalizowac stosu bluetooth: " + e);
           nieWidzeSoftBluetooth(0);
        }
        return 0;
    }

    public void nieWidzeBluetooth(int i) {
        JOptionPane jop = new JOptionPane();
        jop.showMessageDialog(jop, "Cannot find bluetooth device.", "BT Watcher: Bluetooth not found! (error " + i + ")", JOptionPane.ERROR_MESSAGE);
    }

    public void nieWidzeSoftBluetooth(int i) {
        JOptionPane jop = new JOptionPane();
        jop.showMessageDialog(jop, "Cannot find bluetooth software.", "BT Watcher: Bluetooth software not found! (error " + i + ")", JOptionPane.ERROR_MESSAGE);
    }

    public void ustawProgressBar(JProgressBar p) {
        this.pasekPostepu = p;
    }

    /**
     * Returns at once with true if an inquiry is already running or was started, or false if the
     * stack refused. Results arrive later through the DiscoveryListener callbacks.
     */
    public boolean startInquiry() {
        System.out.println("zaczynam szukac");
        if (inquiring) {
            return true;
        }
        try {
            LocalDevice.getLocalDevice().getDiscoveryAgent().startInquiry(DiscoveryAgent.GIAC, this);
        } catch (BluetoothStateException e) {
            System.err.println("Cannot start inquiry: " + e);
            return false;
        }
        inquiring = true;
        return true;
    }

    public void findServices(RemoteDevice d) {
        try {
            LocalDevice.getLocalDevice().getDiscoveryAgent().searchServices(null, uuidy, d, this);
        } catch (BluetoothStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * getFriendlyName(false) uses a known name without asking the device again. If it throws,
     * the device is listed under its address, and the address is logged empty.
     */
    public void deviceDiscovered(RemoteDevice btDevice, DeviceClass cod) {
        String adres = "";
        nazwaUrzadzenia = btDevice.getBluetoothAddress();
        try {
            nazwaUrzadzenia = btDevice.getFriendlyName(false);
            adres = btDevice.getBluetoothAddress();
        } catch (IOException e) {}

        System.out.println("znalazlem cos:" + nazwaUrzadzenia);
        remoteDevice = btDevice;
        dodajUrzadzenie();
        System.out.println("[deviceDiscovered] Szczegoly:" + nazwaUrzadzenia + " " + adres);
        // Each device adds 10, so with the default 0–100 range ten devices fill the bar.
        pasekPostepu.setValue(pasekPostepu.getValue() + 10);
    }

    public void servicesDiscovered(int transID, ServiceRecord[] servRecord) {
        for (int i = 0; i < servRecord.length; i++) {
            String url = servRecord[i].getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
            System.out.println("service  found :" + url);
        }
        pasekPostepu.setValue(pasekPostepu.getValue() + 10);
    }

    public void serviceSearchCompleted(int transID, int respCode) {
        System.out.println("service  search completed");
        pasekPostepu.setValue(0);
    }

    /**
     * Calls poczekajNaZakonczenie(true) once per item. With zero devices the loop never runs, so
     * Send and the list stay disabled.
     */
    public void inquiryCompleted(int discType) {
        inquiring = false;
        System.out.println("koniec szukania");
        for (int i=0; i<this.getItemCount(); i++) {
            ramka. poczekajNaZakonczenie(true);
        }
        pasekPostepu.setValue(100);
        
    }

    /**
     * Writes at index getItemCount() before addItem, so item n maps to urzadzenia[n] and
     * adresy[n]; for example, the third device goes to index 2.
     */
    public void dodajUrzadzenie() {
        if (getItemCount() >= urzadzenia.length) urzadzenia = java.util.Arrays.copyOf(urzadzenia, getItemCount() + 1);
        if (getItemCount() >= adresy.length) adresy = java.util.Arrays.copyOf(adresy, getItemCount() + 1);
        urzadzenia[getItemCount()] = remoteDevice;
        adresy[getItemCount()] = remoteDevice.getBluetoothAddress();
        this.addItem(nazwaUrzadzenia);
        licznik = this.getItemCount();
    }

    /**
     * Targets OBEX channel 9 on the selected device; for example, selected index 2 reads
     * adresy[2].
     */
    public int wyslijPlik() {
        String adr;
        String port = "9";
        adr = "btgoep://" + adresy[getSelectedIndex()] + ":" + port;
        return this.wyslijPlik(nazwaListy, adr);
    }

    /**
     * Returns 0 on success, or -1 when the CONNECT reply is not OK, the device refuses the PUT or
     * any IOException occurs. The refusal and exception paths set the frame's "Failed" label. The
     * file and the OBEX session are closed on every path.
     */
    public int wyslijPlik(String npliku, String adresUrzadzenia) {
        System.out.println(adresUrzadzenia);
        InputStream is = null;
        ClientSession cs = null;
        try {
            File f = new File(npliku);
            is = new FileInputStream(f);
            int fileSize = (int) f.length(); // przekształcenie na int
            byte[] bytes = new byte[fileSize];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full or
            // read returns -1 at end of file.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
            is.close();

            pasekPostepu.setValue(50);

            cs = (ClientSession)Connector.open(adresUrzadzenia);
            HeaderSet headerSet = cs.connect(null);

            if(headerSet.getResponseCode() != ResponseCodes.OBEX_HTTP_OK) {
              System.out.println( "Failed to connect" );
              return -1;
            }

            headerSet = cs.createHeaderSet();
            headerSet.setHeader(HeaderSet.LENGTH, new Long(f.length()));
            headerSet.setHeader(HeaderSet.NAME, f.getName());
	    headerSet.setHeader(HeaderSet.TYPE, "text/html");
            Operation putOperation = cs.put(headerSet);

            OutputStream outputStream = putOperation.openOutputStream();
            outputStream.write(bytes);
            outputStream.close();
            int odpowiedz = putOperation.getResponseCode();
            putOperation.close();
            cs.disconnect(null);
            if (odpowiedz != ResponseCodes.OBEX_HTTP_OK) {
                ramka.nieUdaloSieWyslac();
                System.out.println("Urzadzenie odrzucilo plik: " + odpowiedz);
                return -1;
            }
        } catch (IOException e) {
            ramka.nieUdaloSieWyslac();
            System.out.println("Nie udało się wysłać pliku");
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (is != null) is.close();
                if (cs != null) cs.close();
            } catch (IOException e) {}
        }
        pasekPostepu.setValue(100);
        return 0;
    }

    public String podajnazweListy() {
        return nazwaListy;
    }

    /**
     * Removes child component k of the container, not a model item, then lays out again; always
     * returns 0.
     */
    public int usunUrzadzenie(int k) {
        System.out.println("usuwan urzadzenie nr " + k);
        this.remove(k);
        this.validate();
        return 0;
    }

    public void ustawNazwe(String s) {
        nazwaListy = s;
    }

    /**
     * Prints one line per child component, then removes every child component.
     */
    public void wyczyscListe() {
        for( int i=0; i<this.getComponentCount(); i++ ) {
            System.out.println("usuwan wszystkie:(" + this.toString() + ") ");
        }
        this.removeAll();
        this.validate();
    }

    public int podajIloscElementow() {
        return this.getComponentCount();
    }

    public Object podajZaznaczoneUrzadzenie() {
        return this.getSelectedItem();
    }
}
